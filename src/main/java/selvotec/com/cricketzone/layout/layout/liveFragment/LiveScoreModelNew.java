/*
 * Holds one match's values from the live-score feed, all kept as Strings, including runs, wickets,
 * overs and run rate. LiveScoreFragment fills it through the twenty-argument constructor, and
 * LiveScoreAdapter reads it through the getters. No arithmetic is done on the values. A null field
 * stands for a value that was not read for that match's state.
 */
package selvotec.com.cricketzone.layout.layout.liveFragment;

public class LiveScoreModelNew {

     private String srs;
     private String mchDesc;
     /**
      * The fragment sets this to null for states that are neither preview nor live or complete.
      */
     private String grnd;
     private String mchState;
     private String status;
     /**
      * LiveScoreFragment.addMatch always passes null for decisn, Name1 and Name2, so their getters
      * return null unless a setter is called.
      */
     private String decisn;
     private String sName1;
     private String sName2;
     private String Name1;
     private String Name2;
     /**
      * Dt and stTme are shown as "Starts on: " and "Time: " lines for preview matches, and in the
      * preview toast.
      */
     private String Dt;
     private String stTme;
     /**
      * Null for matches without a scorecard, since the fragment clears the run rate and both
      * innings fields in that case.
      */
     private String crr;
     private String btTm_r;
     private String btTm_ovrs;
     private String btTm_wkts;
     /**
      * If the bowling innings cannot be read, all three blgTm fields are null, and the adapter
      * tests only blgTm_r to show a dash.
      */
     private String blgTm_r;
     private String blgTm_ovrs;
     private String blgTm_wkts;
     /**
      * Sent to MatchDetailActivity as the "matchCommentary" intent extra when a non-preview card
      * is tapped.
      */
     private String dataPath;

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    /**
     * Leaves every field null. A model built this way and bound without setMchState makes the
     * adapter's state comparisons throw.
     */
    public LiveScoreModelNew() { }

    /**
     * Twenty String parameters. The order must match the call in LiveScoreFragment.addMatch
     * exactly, since a swapped pair still compiles.
     */
    public LiveScoreModelNew(String srs, String mchDesc, String grnd, String mchState, String status, String decisn, String sName1, String sName2, String name1, String name2, String dt, String stTme, String crr, String btTm_r, String btTm_ovrs, String btTm_wkts, String blgTm_r, String blgTm_ovrs, String blgTm_wkts, String dataPath) {
        this.srs = srs;
        this.mchDesc = mchDesc;
        this.grnd = grnd;
        this.mchState = mchState;
        this.status = status;
        this.decisn = decisn;
        this.sName1 = sName1;
        this.sName2 = sName2;
        // No "this." is needed here, because the fields Name1, Name2 and Dt are capitalised and
        // the parameters are not.
        Name1 = name1;
        Name2 = name2;
        Dt = dt;
        this.stTme = stTme;
        this.crr = crr;
        this.btTm_r = btTm_r;
        this.btTm_ovrs = btTm_ovrs;
        this.btTm_wkts = btTm_wkts;
        this.blgTm_r = blgTm_r;
        this.blgTm_ovrs = blgTm_ovrs;
        this.blgTm_wkts = blgTm_wkts;
        this.dataPath = dataPath;
    }

    public String getSrs() {
        return srs;
    }

    public void setSrs(String srs) {
        this.srs = srs;
    }

    public String getMchDesc() {
        return mchDesc;
    }

    public void setMchDesc(String mchDesc) {
        this.mchDesc = mchDesc;
    }

    public String getGrnd() {
        return grnd;
    }

    public void setGrnd(String grnd) {
        this.grnd = grnd;
    }

    /**
     * The adapter compares this value exactly against "preview", "inprogress", "complete" and
     * "Result" to pick the card layout.
     */
    public String getMchState() {
        return mchState;
    }

    public void setMchState(String mchState) {
        this.mchState = mchState;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDecisn() {
        return decisn;
    }

    public void setDecisn(String decisn) {
        this.decisn = decisn;
    }

    /**
     * Used both as the first team's label and as the prefix of the batting score line, e.g. "IND:
     * 120/3 (15.2)".
     */
    public String getsName1() {
        return sName1;
    }

    public void setsName1(String sName1) {
        this.sName1 = sName1;
    }

    public String getsName2() {
        return sName2;
    }

    public void setsName2(String sName2) {
        this.sName2 = sName2;
    }

    public String getName1() {
        return Name1;
    }

    public void setName1(String name1) {
        Name1 = name1;
    }

    public String getName2() {
        return Name2;
    }

    public void setName2(String name2) {
        Name2 = name2;
    }

    public String getDt() {
        return Dt;
    }

    public void setDt(String dt) {
        Dt = dt;
    }

    public String getStTme() {
        return stTme;
    }

    public void setStTme(String stTme) {
        this.stTme = stTme;
    }

    public String getCrr() {
        return crr;
    }

    public void setCrr(String crr) {
        this.crr = crr;
    }

    public String getBtTm_r() {
        return btTm_r;
    }

    public void setBtTm_r(String btTm_r) {
        this.btTm_r = btTm_r;
    }

    public String getBtTm_ovrs() {
        return btTm_ovrs;
    }

    public void setBtTm_ovrs(String btTm_ovrs) {
        this.btTm_ovrs = btTm_ovrs;
    }

    public String getBtTm_wkts() {
        return btTm_wkts;
    }

    public void setBtTm_wkts(String btTm_wkts) {
        this.btTm_wkts = btTm_wkts;
    }

    /**
     * A null return is the only signal the adapter uses to show the bowling team with a dash
     * instead of a score.
     */
    public String getBlgTm_r() {
        return blgTm_r;
    }

    public void setBlgTm_r(String blgTm_r) {
        this.blgTm_r = blgTm_r;
    }

    public String getBlgTm_ovrs() {
        return blgTm_ovrs;
    }

    public void setBlgTm_ovrs(String blgTm_ovrs) {
        this.blgTm_ovrs = blgTm_ovrs;
    }

    public String getBlgTm_wkts() {
        return blgTm_wkts;
    }

    public void setBlgTm_wkts(String blgTm_wkts) {
        this.blgTm_wkts = blgTm_wkts;
    }

    @Override
    public String toString() {
        // Prints every field except dataPath. Null fields appear as the text null inside the
        // quotes.
        return "LiveScoreModel{" +
                "srs='" + srs + '\'' +
                ", mchDesc='" + mchDesc + '\'' +
                ", grnd='" + grnd + '\'' +
                ", mchState='" + mchState + '\'' +
                ", status='" + status + '\'' +
                ", decisn='" + decisn + '\'' +
                ", sName1='" + sName1 + '\'' +
                ", sName2='" + sName2 + '\'' +
                ", Name1='" + Name1 + '\'' +
                ", Name2='" + Name2 + '\'' +
                ", Dt='" + Dt + '\'' +
                ", stTme='" + stTme + '\'' +
                ", crr='" + crr + '\'' +
                ", btTm_r='" + btTm_r + '\'' +
                ", btTm_ovrs='" + btTm_ovrs + '\'' +
                ", btTm_wkts='" + btTm_wkts + '\'' +
                ", blgTm_r='" + blgTm_r + '\'' +
                ", blgTm_ovrs='" + blgTm_ovrs + '\'' +
                ", blgTm_wkts='" + blgTm_wkts + '\'' +
                '}';
    }
}
