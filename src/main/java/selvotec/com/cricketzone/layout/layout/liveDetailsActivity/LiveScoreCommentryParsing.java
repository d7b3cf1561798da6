/*
 * Turns one XML commentary response into a single LiveCricketCommentry. The constructor stores the
 * text, and setXmlParsingData parses it with XMLParser. The first "match" element supplies the
 * match attributes, and its nested state, man-of-the-match, "mscr" score block and "c" comment
 * elements fill the rest. Each section after the state is read inside its own try, so a missing
 * part leaves its fields unset while later sections still run. The match and state reads sit
 * outside any try, so a failure there reaches the caller.
 */
package selvotec.com.cricketzone.layout.layout.liveDetailsActivity;

import android.text.TextUtils;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import selvotec.com.cricketzone.utils.XMLParser;

public class LiveScoreCommentryParsing {
    /**
     * Raw response text, kept for setXmlParsingData, which does all the parsing.
     */
    String responseData;
    /**
     * Holds the result, assigned only once every section has been read, so it stays null when the
     * response is empty.
     */
    LiveCricketCommentry listCricketScore;

    public LiveScoreCommentryParsing(String responseData) {
        this.responseData = responseData;
    }

    /**
     * Returns null for a null or empty response, since TextUtils.isEmpty treats both alike. With a
     * response that has no "match" element, item(0) gives null and the first getAttribute throws;
     * that exception propagates and nothing is returned.
     */
    public LiveCricketCommentry setXmlParsingData() {

        if (!TextUtils.isEmpty(responseData)) {
            XMLParser parser = new XMLParser();
            NodeList node = parser.getDomElement(responseData).getElementsByTagName("match");
            LiveCricketCommentry liveCricketCommentry = new LiveCricketCommentry();

            // Only the first match is read; any further "match" elements are ignored.
            Element e = (Element) node.item(0);

            // getAttribute gives an empty string, not null, for an attribute the element lacks, so
            // absent values reach the setters as empty strings.
            liveCricketCommentry.setType(e.getAttribute("type"));
            liveCricketCommentry.setSrs(e.getAttribute("srs"));
            liveCricketCommentry.setMchDesc(e.getAttribute("mchDesc"));
            liveCricketCommentry.setmNum(e.getAttribute("mNum"));
            liveCricketCommentry.setCity(e.getAttribute("vcity"));
            liveCricketCommentry.setvConuntry(e.getAttribute("vcountry"));
            liveCricketCommentry.setGround(e.getAttribute("grnd"));
            liveCricketCommentry.setInngCnnt(e.getAttribute("inngCnnt"));
            liveCricketCommentry.setDatapath(e.getAttribute("datapath"));


            //Match State
            Element state = (Element) parser.getNodeValue(e, "state");
            liveCricketCommentry.setMatchState(state.getAttribute("mchState"));
            liveCricketCommentry.setMatchStatus(state.getAttribute("status"));
            liveCricketCommentry.setTossWin(state.getAttribute("TW"));
            liveCricketCommentry.setDecisn(state.getAttribute("decisn"));


            //Man of the Match
            try {
                // The man of the match sits under manofthematch and then mom; when either is
                // missing the exception is printed and the field stays unset.
                state = (Element) parser.getNodeValue((Element) e.getElementsByTagName("manofthematch").item(0), "mom");
                liveCricketCommentry.setManofthematch(state.getAttribute("Name"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                state = (Element) parser.getNodeValue((Element) e.getElementsByTagName("manofthematch").item(0), "mom");
                liveCricketCommentry.setManofthematch(state.getAttribute("Name"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            //inngsdetail team detail
            NodeList n = e.getElementsByTagName("mscr");
            // Any missing element ends this block silently. Fields set before the failure keep
            // their values and the later ones stay unset; a missing innings detail leaves only its
            // own fields unset.
            try {
                Element eIn = (Element) n.item(0);
                Element detail = (Element) parser.getNodeValue(eIn, "inngsdetail");
                try {
                    liveCricketCommentry.setCrr(detail.getAttribute("crr"));
                    liveCricketCommentry.setCurrentparship(detail.getAttribute("cprtshp"));
                    liveCricketCommentry.setRrr(detail.getAttribute("rrr"));
                } catch (Exception x) {
                }

                // getElementsByTagName searches all descendants, so item(0) is the first btTm
                // anywhere under mscr, not only a direct child; btTm and detail are then reused
                // for the bowling team.
                Element btTm = (Element) eIn.getElementsByTagName("btTm").item(0);
                liveCricketCommentry.setInnBtsName(btTm.getAttribute("sName"));
                detail = (Element) parser.getNodeValue(btTm, "Inngs");

                liveCricketCommentry.setInnBtDesc(detail.getAttribute("desc"));
                liveCricketCommentry.setInnBtWkts(detail.getAttribute("wkts"));
                liveCricketCommentry.setInnBtRun(detail.getAttribute("r"));
                liveCricketCommentry.setInnBtDecl(detail.getAttribute("Decl"));
                liveCricketCommentry.setInnBtOvers(detail.getAttribute("ovrs"));

                btTm = (Element) eIn.getElementsByTagName("blgTm").item(0);
                liveCricketCommentry.setInnBlgsName(btTm.getAttribute("sName"));
                detail = (Element) parser.getNodeValue(btTm, "Inngs");

                liveCricketCommentry.setInnBlgDesc(detail.getAttribute("desc"));
                liveCricketCommentry.setInnBlgWkts(detail.getAttribute("wkts"));
                liveCricketCommentry.setInnBlgRun(detail.getAttribute("r"));
                liveCricketCommentry.setInnBlgDecl(detail.getAttribute("Decl"));
                liveCricketCommentry.setInnBlgOvers(detail.getAttribute("ovrs"));

            } catch (Exception ex) {
            }

            //Batman detail checking exception

            try {
                // Rereads the same first mscr element; a null here ends this block before any
                // batsman or bowler is set.
                Element eB = (Element) n.item(0);
                NodeList btsmn = eB.getElementsByTagName("btsmn");
                Element eBat = (Element) btsmn.item(0);

                try {
                    // No batsman yet, as at an innings break, still lets the bowlers be read.
                    liveCricketCommentry.setBtsmn1(eBat.getAttribute("sName"));
                    liveCricketCommentry.setBtsmn1run(eBat.getAttribute("r"));
                    liveCricketCommentry.setBtsmn1ball(eBat.getAttribute("b"));
                    liveCricketCommentry.setBtsmn1frs(eBat.getAttribute("frs"));
                    liveCricketCommentry.setBtsmn1six(eBat.getAttribute("sxs"));
                } catch (Exception x) {
                    x.printStackTrace();
                }

                try {
                    // item(1) is null when only one batsman is listed, so the catch leaves the
                    // second batsman unset and the bowlers are still read.
                    eBat = (Element) btsmn.item(1);
                    liveCricketCommentry.setBtsmn2(eBat.getAttribute("sName"));
                    liveCricketCommentry.setBtsmn2run(eBat.getAttribute("r"));
                    liveCricketCommentry.setBtsmn2ball(eBat.getAttribute("b"));
                    liveCricketCommentry.setBtsmn2frs(eBat.getAttribute("frs"));
                    liveCricketCommentry.setBtsmn2six(eBat.getAttribute("sxs"));
                } catch (Exception x) {
                    x.printStackTrace();
                }
                NodeList nodeBlr = eB.getElementsByTagName("blrs");
                // The bowlers have no inner try: a missing first bowler skips both, while a
                // missing second bowler keeps the first bowler's fields.
                Element eBlr = (Element) nodeBlr.item(0);
                liveCricketCommentry.setBlrs1Name(eBlr.getAttribute("sName"));
                liveCricketCommentry.setBlrs1Run(eBlr.getAttribute("r"));
                liveCricketCommentry.setBlrs1Over(eBlr.getAttribute("ovrs"));
                liveCricketCommentry.setBlrs1Wickets(eBlr.getAttribute("wkts"));
                liveCricketCommentry.setBlrs1mdns(eBlr.getAttribute("mdns"));

                eBlr = (Element) nodeBlr.item(1);
                liveCricketCommentry.setBlrs2Name(eBlr.getAttribute("sName"));
                liveCricketCommentry.setBlrs2Run(eBlr.getAttribute("r"));
                liveCricketCommentry.setBlrs2Over(eBlr.getAttribute("ovrs"));
                liveCricketCommentry.setBlrs2Wickets(eBlr.getAttribute("wkts"));
                liveCricketCommentry.setBlrs2mdns(eBlr.getAttribute("mdns"));
            } catch (Exception es) {
            }


            // Every "c" element anywhere under the match becomes one entry, in document order;
            // with none, the list is empty rather than null.
            n = e.getElementsByTagName("c");
            ArrayList<String> commentry = new ArrayList<>();
            for (int j = 0; j < n.getLength(); j++) {
                commentry.add(n.item(j).getTextContent());
            }
            liveCricketCommentry.setComments(commentry);

            // Assigned only here, at the end of the non-empty branch.
            listCricketScore = liveCricketCommentry;


        }
        return listCricketScore;
    }
}
