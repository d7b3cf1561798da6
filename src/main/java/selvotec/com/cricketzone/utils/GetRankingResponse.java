package selvotec.com.cricketzone.utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.List;

import selvotec.com.cricketzone.rankingmodel.RankingList;

/**
 * Scrapes the rankings page, saves its entries as JSON through SharedPreferenceClass and hands the
 * saved JSON to RankingFragment. Each entry is a table row whose cells hold match type, player
 * type, rank, player, team, rating and the player's image.
 */
public class GetRankingResponse {

    private static SharedPreferenceClass sharedPreferenceClass;
    private static String rankingJson;

    public static void scrapRankings(Context context) {
        sharedPreferenceClass = new SharedPreferenceClass(context);
        RequestHelper.RequestGET(new RequestHelper.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                List<RankingList> rankingLists = new ArrayList<>();
                for (Element row : Jsoup.parse(result, Config.rankingUrl()).select("tr:has(td)")) {
                    Elements cells = row.select("td");
                    RankingList rankingList = new RankingList();
                    rankingList.setMatchType(cells.get(0).text());
                    rankingList.setCricketerType(cells.get(1).text());
                    rankingList.setRank(cells.get(2).text());
                    rankingList.setCricketerName(cells.get(3).text());
                    rankingList.setCricketerTeam(cells.get(4).text());
                    rankingList.setCricketerRating(cells.get(5).text());
                    rankingList.setCricketerImage(cells.get(6).select("img").attr("abs:src"));
                    rankingLists.add(rankingList);
                }
                try {
                    sharedPreferenceClass.saveRankingJson(toJson(rankingLists));
                    getRankingJson();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
            }
        }, Config.rankingUrl());
    }

    private static String toJson(List<RankingList> rankingLists) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (RankingList rankingList : rankingLists) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Rank", rankingList.getRank());
            jsonObject.put("CricketerName", rankingList.getCricketerName());
            jsonObject.put("CricketerTeam", rankingList.getCricketerTeam());
            jsonObject.put("CricketerRating", rankingList.getCricketerRating());
            jsonObject.put("CricketerImage", rankingList.getCricketerImage());
            jsonObject.put("MatchType", rankingList.getMatchType());
            jsonObject.put("CricketerType", rankingList.getCricketerType());
            jsonArray.put(jsonObject);
        }
        return new JSONObject().put("rankingList", jsonArray).toString();
    }

    /**
     * Reads the saved JSON back; it stays null until scrapRankings has been given a Context.
     */
    public static String getRankingJson() {
        if (sharedPreferenceClass != null) {
            rankingJson = sharedPreferenceClass.getRankingJson();
        }
        return rankingJson;
    }

    /**
     * The JSON that getRankingJson last read; null while none has been saved.
     */
    public static String getRank() {
        return rankingJson;
    }
}
