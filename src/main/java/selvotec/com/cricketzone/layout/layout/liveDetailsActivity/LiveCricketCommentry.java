/*
 * Holds one match's commentary and scorecard, mostly as String fields plus a list of comment
 * lines, each reached through a getter and setter pair. Most getters return the raw field, which
 * may be null or the literal text "null". A listed subset instead turns null, empty or any-case
 * "null" into "": the InnBlg run, overs and wickets, both bowlers' maidens, type and man of the
 * match use checkNullorNot, and bowler one's run and wickets and bowler two's name, run and
 * wickets repeat the same test inline. toString prints every field raw. There is no shared state
 * and no call order, apart from setting a value before reading it.
 */
package selvotec.com.cricketzone.layout.layout.liveDetailsActivity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveCricketCommentry
{
    /**
     * Returned by plain getters with no normalising.
     */
    String decl;
    String over;
    String wicket;
    /**
     * Starts as an empty ArrayList, so getComments returns a non-null list unless setComments is
     * given null.
     */
    List<String> Comments = new ArrayList<>();
    /**
     * In the InnBlg group only the Run, Overs and Wkts getters normalise; Decl, Desc, FollowOn and
     * sName come back raw, possibly null.
     */
    String InnBlgDecl;
    String InnBlgDesc;
    String InnBlgFollowOn;
    String InnBlgOvers;

    String InnBlgRun;
    String InnBlgWkts;
    String InnBlgsName;
    /**
     * Every InnBt getter returns its field raw, unlike the normalised InnBlg run, overs and
     * wickets getters, so callers must handle null or "null" themselves.
     */
    String InnBtDecl;

    String InnBtDesc;
    String InnBtFollowOn;
    String InnBtOvers;
    String InnBtRun;

    /**
     * Raw value; null if the setter was never called.
     */
    public String getInnBtDesc()
    {
        return InnBtDesc;
    }

    public void setInnBtDesc(String innBtDesc) {
        InnBtDesc = innBtDesc;
    }

    public String getInnBtRun() {
        return InnBtRun;
    }

    public void setInnBtRun(String innBtRun) {
        InnBtRun = innBtRun;
    }

    public String getInnBtDecl() {
        return InnBtDecl;
    }

    public void setInnBtDecl(String innBtDecl) {
        InnBtDecl = innBtDecl;
    }

    public String getInnBtFollowOn() {
        return InnBtFollowOn;
    }

    public void setInnBtFollowOn(String innBtFollowOn) {
        InnBtFollowOn = innBtFollowOn;
    }

    public String getInnBtOvers() {
        return InnBtOvers;
    }

    public void setInnBtOvers(String innBtOvers) {
        InnBtOvers = innBtOvers;
    }

    /**
     * Reads InnBtWkts, declared further down; field order does not matter for access from methods.
     */
    public String getInnBtWkts() {
        return InnBtWkts;
    }

    public void setInnBtWkts(String innBtWkts) {
        InnBtWkts = innBtWkts;
    }

    public String getInnBtsName() {
        return InnBtsName;
    }

    public void setInnBtsName(String innBtsName) {
        InnBtsName = innBtsName;
    }

    /**
     * Declared after the accessors that use them, which Java allows.
     */
    String InnBtWkts;
    String InnBtsName;

    public String getInnBlgDesc() {
        return InnBlgDesc;
    }

    public void setInnBlgDesc(String innBlgDesc) {
        InnBlgDesc = innBlgDesc;
    }

    /**
     * Example: null, "" or "NULL" return "", and "120" returns "120".
     */
    public String getInnBlgRun() {
        return checkNullorNot(InnBlgRun);
    }

    public void setInnBlgRun(String innBlgRun) {
        InnBlgRun = innBlgRun;
    }

    public String getInnBlgDecl() {
        return InnBlgDecl;
    }

    public void setInnBlgDecl(String innBlgDecl) {
        InnBlgDecl = innBlgDecl;
    }

    public String getInnBlgFollowOn() {
        return InnBlgFollowOn;
    }

    public void setInnBlgFollowOn(String innBlgFollowOn) {
        InnBlgFollowOn = innBlgFollowOn;
    }

    /**
     * Same rule as the run getter: null, empty or "null" in any case return "".
     */
    public String getInnBlgOvers() {
        return checkNullorNot(InnBlgOvers);
    }

    public void setInnBlgOvers(String innBlgOvers) {
        InnBlgOvers = innBlgOvers;
    }

    /**
     * Normalised like the run and overs getters above.
     */
    public String getInnBlgWkts() {
        return checkNullorNot(InnBlgWkts);
    }

    public void setInnBlgWkts(String innBlgWkts) {
        InnBlgWkts = innBlgWkts;
    }

    /**
     * Not normalised, unlike the run, overs and wickets getters of this group.
     */
    public String getInnBlgsName() {
        return InnBlgsName;
    }

    public void setInnBlgsName(String innBlgsName) {
        InnBlgsName = innBlgsName;
    }

    String manoftheseries;




    /**
     * Raw value, unlike getManofthematch, which normalises.
     */
    public String getManoftheseries() {
        return manoftheseries;
    }

    public void setManoftheseries(String manoftheseries) {
        this.manoftheseries = manoftheseries;
    }

    /**
     * Fields for the time, an added status and two bowlers. Among the bowler getters, only bowler
     * one's run and wickets, both maidens, and bowler two's name, run and wickets return "" for
     * missing values.
     */
    String Tme;
    String addstatus;
    String blrs1;
    String blrs1Name;
    String blrs1Over;
    String blrs1Run;
    String blrs1Wickets;
    String blrs1mdns;
    String blrs2Name;
    String blrs2Over;
    String blrs2Run;
    String blrs2Wickets;
    /**
     * Example: a maidens value of "null" reads back as "", and "2" as "2".
     */
    public String getBlrs1mdns() {
        return checkNullorNot(blrs1mdns);
    }

    public void setBlrs1mdns(String blrs1mdns) {
        this.blrs1mdns = blrs1mdns;
    }

    public String getBlrs2mdns() {
        return checkNullorNot(blrs2mdns);
    }

    public void setBlrs2mdns(String blrs2mdns) {
        this.blrs2mdns = blrs2mdns;
    }

    /**
     * Declared after its accessors; setBlrs2mdns and getBlrs2mdns still reach it.
     */
    String blrs2mdns;


    /**
     * Both batters' fields have plain getters that return raw values.
     */
    String btsmn1;
    String btsmn1Name;
    String btsmn1ball;
    String btsmn1frs;
    String btsmn1run;
    String btsmn1six;
    String btsmn2;
    String btsmn2Name;
    String btsmn2ball;
    String btsmn2frs;
    String btsmn2run;
    String btsmn2six;
    String city;
    String crr;
    String currentparship;
    String datapath;
    String decisn;



    /**
     * Each of these returns raw except type and manofthematch, which go through checkNullorNot.
     */
    String ground;
    String id;
    String inngCnnt;
    String mNum;
    String manofthematch;

    String matchState;
    String matchStatus;
    String mchDesc;
    String noOfOver;

    String rrr;
    String splStatus;
    String srs;
    String tossWin;
    String type;
    String vConuntry;

    public String getDecl() {
        return decl;
    }

    public void setDecl(String decl) {
        this.decl = decl;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getWicket() {
        return wicket;
    }

    public void setWicket(String wicket) {
        this.wicket = wicket;
    }

    /**
     * Example: an unset type returns "" rather than null.
     */
    public String getType() {
        return checkNullorNot(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSrs() {
        return srs;
    }

    public void setSrs(String srs) {
        this.srs = srs;
    }

    /**
     * Raw value; no normalising.
     */
    public String getDatapath() {
        return datapath;
    }

    public void setDatapath(String datapath) {
        this.datapath = datapath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMchDesc() {
        return mchDesc;
    }

    public void setMchDesc(String mchDesc) {
        this.mchDesc = mchDesc;
    }

    public String getmNum() {
        return mNum;
    }

    public void setmNum(String mNum) {
        this.mNum = mNum;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getvConuntry() {
        return vConuntry;
    }

    public void setvConuntry(String vConuntry) {
        this.vConuntry = vConuntry;
    }

    public String getGround() {
        return ground;
    }

    public void setGround(String ground) {
        this.ground = ground;
    }

    public String getInngCnnt() {
        return inngCnnt;
    }

    public void setInngCnnt(String inngCnnt) {
        this.inngCnnt = inngCnnt;
    }

    public String getMatchState() {
        return matchState;
    }

    public void setMatchState(String matchState) {
        this.matchState = matchState;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getTossWin() {
        return tossWin;
    }

    public void setTossWin(String tossWin) {
        this.tossWin = tossWin;
    }

    public String getDecisn() {
        return decisn;
    }

    public void setDecisn(String decisn) {
        this.decisn = decisn;
    }

    public String getAddstatus() {
        return addstatus;
    }

    public void setAddstatus(String addstatus) {
        this.addstatus = addstatus;
    }

    public String getSplStatus() {
        return splStatus;
    }

    public void setSplStatus(String splStatus) {
        this.splStatus = splStatus;
    }

    /**
     * One of only two getters in this general match group to normalise; a stored "Null" returns
     * "".
     */
    public String getManofthematch() {
        return checkNullorNot(manofthematch);
    }

    public void setManofthematch(String manofthematch) {
        this.manofthematch = manofthematch;
    }

    /**
     * Raw value, like the other match-level getters in this run.
     */
    public String getTme() {
        return Tme;
    }

    public void setTme(String tme) {
        Tme = tme;
    }

    public String getNoOfOver() {
        return noOfOver;
    }

    public void setNoOfOver(String noOfOver) {
        this.noOfOver = noOfOver;
    }

    public String getRrr() {
        return rrr;
    }

    public void setRrr(String rrr) {
        this.rrr = rrr;
    }

    /**
     * Raw value, so a run rate of null stays null here.
     */
    public String getCrr() {
        return crr;
    }

    public void setCrr(String crr) {
        this.crr = crr;
    }

    public String getCurrentparship() {
        return currentparship;
    }

    public void setCurrentparship(String currentparship) {
        this.currentparship = currentparship;
    }

    /**
     * The batter getters from here down return raw values.
     */
    public String getBtsmn1() {
        return btsmn1;
    }

    public void setBtsmn1(String btsmn1) {
        this.btsmn1 = btsmn1;
    }

    public String getBtsmn1Name() {
        return btsmn1Name;
    }

    public void setBtsmn1Name(String btsmn1Name) {
        this.btsmn1Name = btsmn1Name;
    }

    public String getBtsmn1run() {
        return btsmn1run;
    }

    public void setBtsmn1run(String btsmn1run) {
        this.btsmn1run = btsmn1run;
    }

    public String getBtsmn1ball() {
        return btsmn1ball;
    }

    public void setBtsmn1ball(String btsmn1ball) {
        this.btsmn1ball = btsmn1ball;
    }

    public String getBtsmn1frs() {
        return btsmn1frs;
    }

    public void setBtsmn1frs(String btsmn1frs) {
        this.btsmn1frs = btsmn1frs;
    }

    public String getBtsmn1six() {
        return btsmn1six;
    }

    public void setBtsmn1six(String btsmn1six) {
        this.btsmn1six = btsmn1six;
    }

    public String getBtsmn2() {
        return btsmn2;
    }

    public void setBtsmn2(String btsmn2) {
        this.btsmn2 = btsmn2;
    }

    public String getBtsmn2Name() {
        return btsmn2Name;
    }

    public void setBtsmn2Name(String btsmn2Name) {
        this.btsmn2Name = btsmn2Name;
    }

    public String getBtsmn2run() {
        return btsmn2run;
    }

    public void setBtsmn2run(String btsmn2run) {
        this.btsmn2run = btsmn2run;
    }

    public String getBtsmn2ball() {
        return btsmn2ball;
    }

    public void setBtsmn2ball(String btsmn2ball) {
        this.btsmn2ball = btsmn2ball;
    }

    public String getBtsmn2frs() {
        return btsmn2frs;
    }

    public void setBtsmn2frs(String btsmn2frs) {
        this.btsmn2frs = btsmn2frs;
    }

    public String getBtsmn2six() {
        return btsmn2six;
    }

    public void setBtsmn2six(String btsmn2six) {
        this.btsmn2six = btsmn2six;
    }

    /**
     * Raw value, as is getBlrs1Name below.
     */
    public String getBlrs1() {
        return blrs1;
    }

    public void setBlrs1(String blrs1) {
        this.blrs1 = blrs1;
    }

    public String getBlrs1Name() {
        return blrs1Name;
    }

    public void setBlrs1Name(String blrs1Name) {
        this.blrs1Name = blrs1Name;
    }

    /**
     * Same test as checkNullorNot, written inline. TextUtils.isEmpty runs first and is true for
     * null, so equalsIgnoreCase is never called on null. Example: "null" returns "", and "34"
     * returns "34".
     */
    public String getBlrs1Run() {
        return (!TextUtils.isEmpty(blrs1Run) && !blrs1Run.equalsIgnoreCase("null")) ? blrs1Run : "";
    }

    public void setBlrs1Run(String blrs1Run) {
        this.blrs1Run = blrs1Run;
    }




    /**
     * Example: a stored "NULL" gives "" and "2" gives "2".
     */
    public String getBlrs1Wickets() {
        return (!TextUtils.isEmpty(blrs1Wickets) && !blrs1Wickets.equalsIgnoreCase("null")) ? blrs1Wickets : "";
    }

    public void setBlrs1Wickets(String blrs1Wickets) {
        this.blrs1Wickets = blrs1Wickets;
    }

    /**
     * Not normalised, unlike this bowler's run and wickets getters.
     */
    public String getBlrs1Over() {
        return blrs1Over;
    }

    public void setBlrs1Over(String blrs1Over) {
        this.blrs1Over = blrs1Over;
    }

    /**
     * Normalised, unlike getBlrs1Name, which returns its field raw.
     */
    public String getBlrs2Name() {
        return (!TextUtils.isEmpty(blrs2Name) && !blrs2Name.equalsIgnoreCase("null")) ? blrs2Name : "";
    }

    public void setBlrs2Name(String blrs2Name) {
        this.blrs2Name = blrs2Name;
    }

    /**
     * Same inline null, empty and "null" test as the bowler one getters.
     */
    public String getBlrs2Run() {
        return (!TextUtils.isEmpty(blrs2Run) && !blrs2Run.equalsIgnoreCase("null")) ? blrs2Run : "";
    }

    public void setBlrs2Run(String blrs2Run) {
        this.blrs2Run = blrs2Run;
    }

    /**
     * Normalised with the same inline test.
     */
    public String getBlrs2Wickets() {
        return (!TextUtils.isEmpty(blrs2Wickets) && !blrs2Wickets.equalsIgnoreCase("null")) ? blrs2Wickets : "";
    }

    public void setBlrs2Wickets(String blrs2Wickets) {
        this.blrs2Wickets = blrs2Wickets;
    }

    /**
     * Raw value, matching getBlrs1Over.
     */
    public String getBlrs2Over() {
        return blrs2Over;
    }

    public void setBlrs2Over(String blrs2Over) {
        this.blrs2Over = blrs2Over;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it change this object.
     */
    public List<String> getComments() {
        return Comments;
    }

    /**
     * Stores the given reference with no copy; passing null makes getComments return null.
     */
    public void setComments(List<String> comments) {
        Comments = comments;
    }

    // Treats empty values and the literal text "null" as missing
    public String checkNullorNot(String data) {
        // The isEmpty test comes first because it is true for null, so equalsIgnoreCase only runs
        // on a non-null string. Example: null, "" and "Null" give "", and "5" gives "5".
        return (TextUtils.isEmpty(data) || data.equalsIgnoreCase("null")) ? "" : data;
    }

    @Override
    public String toString() {
        // Reads fields directly, so it shows raw values, including null and "null", not the
        // normalised getter results. Comments prints through the list's own toString.
        return "LiveCricketCommentry{" +
                "Comments=" + Comments +
                ", InnBlgDecl='" + InnBlgDecl + '\'' +
                ", InnBlgDesc='" + InnBlgDesc + '\'' +
                ", InnBlgFollowOn='" + InnBlgFollowOn + '\'' +
                ", InnBlgOvers='" + InnBlgOvers + '\'' +
                ", InnBlgRun='" + InnBlgRun + '\'' +
                ", InnBlgWkts='" + InnBlgWkts + '\'' +
                ", InnBlgsName='" + InnBlgsName + '\'' +
                ", InnBtDecl='" + InnBtDecl + '\'' +
                ", InnBtDesc='" + InnBtDesc + '\'' +
                ", InnBtFollowOn='" + InnBtFollowOn + '\'' +
                ", InnBtOvers='" + InnBtOvers + '\'' +
                ", InnBtRun='" + InnBtRun + '\'' +
                ", InnBtWkts='" + InnBtWkts + '\'' +
                ", InnBtsName='" + InnBtsName + '\'' +
                ", Tme='" + Tme + '\'' +
                ", addstatus='" + addstatus + '\'' +
                ", blrs1='" + blrs1 + '\'' +
                ", blrs1Name='" + blrs1Name + '\'' +
                ", blrs1Over='" + blrs1Over + '\'' +
                ", blrs1Run='" + blrs1Run + '\'' +
                ", blrs1Wickets='" + blrs1Wickets + '\'' +
                ", blrs1mdns='" + blrs1mdns + '\'' +
                ", blrs2Name='" + blrs2Name + '\'' +
                ", blrs2Over='" + blrs2Over + '\'' +
                ", blrs2Run='" + blrs2Run + '\'' +
                ", blrs2Wickets='" + blrs2Wickets + '\'' +
                ", blrs2mdns='" + blrs2mdns + '\'' +
                ", btsmn1='" + btsmn1 + '\'' +
                ", btsmn1Name='" + btsmn1Name + '\'' +
                ", btsmn1ball='" + btsmn1ball + '\'' +
                ", btsmn1frs='" + btsmn1frs + '\'' +
                ", btsmn1run='" + btsmn1run + '\'' +
                ", btsmn1six='" + btsmn1six + '\'' +
                ", btsmn2='" + btsmn2 + '\'' +
                ", btsmn2Name='" + btsmn2Name + '\'' +
                ", btsmn2ball='" + btsmn2ball + '\'' +
                ", btsmn2frs='" + btsmn2frs + '\'' +
                ", btsmn2run='" + btsmn2run + '\'' +
                ", btsmn2six='" + btsmn2six + '\'' +
                ", city='" + city + '\'' +
                ", crr='" + crr + '\'' +
                ", currentparship='" + currentparship + '\'' +
                ", datapath='" + datapath + '\'' +
                ", decisn='" + decisn + '\'' +
                ", decl='" + decl + '\'' +
                ", ground='" + ground + '\'' +
                ", id='" + id + '\'' +
                ", inngCnnt='" + inngCnnt + '\'' +
                ", mNum='" + mNum + '\'' +
                ", manofthematch='" + manofthematch + '\'' +
                ", manoftheseries='" + manoftheseries + '\'' +
                ", matchState='" + matchState + '\'' +
                ", matchStatus='" + matchStatus + '\'' +
                ", mchDesc='" + mchDesc + '\'' +
                ", noOfOver='" + noOfOver + '\'' +
                ", over='" + over + '\'' +
                ", rrr='" + rrr + '\'' +
                ", splStatus='" + splStatus + '\'' +
                ", srs='" + srs + '\'' +
                ", tossWin='" + tossWin + '\'' +
                ", type='" + type + '\'' +
                ", vConuntry='" + vConuntry + '\'' +
                ", wicket='" + wicket + '\'' +
                '}';
    }
}
