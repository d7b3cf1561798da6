/*
 * Shows a filtered list of cricket player rankings. Two spinners each fill their list from a
 * string array, and every selection calls requestServer with both current spinner values.
 * requestServer parses the JSON returned by GetRankingResponse.getRank(), keeps the entries that
 * match both choices, rebinds the ListView through RankingAdapter and, when a connection exists,
 * calls GetRankingResponse.scrapRankings. The fragment and every adapter it builds share
 * rankingModelList, so the list is cleared and refilled in place rather than replaced.
 */
package selvotec.com.cricketzone.layout.layout.rankingFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import selvotec.com.cricketzone.R;
import selvotec.com.cricketzone.utils.GetRankingResponse;
import selvotec.com.cricketzone.utils.Helper;

public class RankingFragment extends Fragment {

    Context context;
    RankingAdapter rankingAdapter;
    ListView rankingListView;
    /**
     * Only requestServer fills this list, and it clears the list at the start of every call, so it
     * never holds entries from an earlier selection.
     */
    ArrayList<RankingModel> rankingModelList;
    Spinner spinnerTeam, spinnerPlayer;

    public RankingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getContext();
        View v = inflater.inflate(R.layout.fragment_ranking, container, false);

        rankingListView = (ListView) v.findViewById(R.id.rankingListView);

        rankingModelList = new ArrayList<RankingModel>();
        spinnerTeam = (Spinner) v.findViewById(R.id.team_spinner);
        spinnerPlayer = (Spinner) v.findViewById(R.id.player_spinner);


        // requestServer compares the entries of the team spinner with each item's MatchType, and
        // the entries of the player spinner with its CricketerType.
        ArrayAdapter<String> playing_variation = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, getResources().getStringArray(R.array.playing_variation));
        playing_variation.setDropDownViewResource(R.layout.spinner_item);
        spinnerTeam.setAdapter(playing_variation);

        ArrayAdapter<String> player_variation = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, getResources().getStringArray(R.array.player_variation));
        player_variation.setDropDownViewResource(R.layout.spinner_item);
        spinnerPlayer.setAdapter(player_variation);

        spinnerTeam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // Only a team change calls GetRankingResponse.getRankingJson() before filtering.
                // On the first callbacks the other spinner's value can still be null, and
                // requestServer then replaces it with a default.
                spinnerTeamValue = spinnerTeam.getSelectedItem().toString();
                GetRankingResponse.getRankingJson();
                requestServer(spinnerPlayerValue, spinnerTeamValue);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        spinnerPlayer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                spinnerPlayerValue = spinnerPlayer.getSelectedItem().toString();
                requestServer(spinnerPlayerValue, spinnerTeamValue);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });


        return v;
    }

    /**
     * Each call builds a new adapter over the shared list instead of notifying the old one, so the
     * ListView redraws from rankingModelList as it stands now.
     */
    public void setAdapter() {
        rankingAdapter = new RankingAdapter(context, rankingModelList);
        rankingListView.setAdapter(rankingAdapter);
    }


    // Spinner value
    String spinnerTeamValue, spinnerPlayerValue;


    /**
     * A null value falls back to Batting or T20. Both sides are uppercased, so the match ignores
     * case: choosing "Bowling" and "ODI" keeps an entry whose CricketerType is "bowling" and whose
     * MatchType is "Odi".
     */
    private void requestServer(String playerValue, String teamValue) {
        rankingModelList.clear();

        if (playerValue == null)
            playerValue = "Batting";
        if (teamValue == null)
            teamValue = "T20";

        playerValue = playerValue.toUpperCase();
        teamValue = teamValue.toUpperCase();

        // The text must be a JSON object whose "rankingList" array holds objects with all seven
        // keys. getString throws on a missing key, and the empty catch then ends the loop early,
        // keeping only the entries added before the bad one.
        try {

            JSONObject Jobject = new JSONObject(GetRankingResponse.getRank());
            JSONArray Jarray = Jobject.getJSONArray("rankingList");

            for (int i = 0; i < Jarray.length(); i++) {
                JSONObject jsonObject = Jarray.getJSONObject(i);

                String Rank = jsonObject.getString("Rank");
                String CricketerName = jsonObject.getString("CricketerName");
                String CricketerTeam = jsonObject.getString("CricketerTeam");
                String CricketerRating = jsonObject.getString("CricketerRating");
                String CricketerImage = jsonObject.getString("CricketerImage");
                String MatchType = jsonObject.getString("MatchType");
                String CricketerType = jsonObject.getString("CricketerType");

                if ((playerValue.compareTo(jsonObject.getString("CricketerType").toUpperCase()) == 0) && (teamValue.compareTo(jsonObject.getString("MatchType").toUpperCase()) == 0)) {
                    // Only five fields go into the model, because match type and role serve only
                    // as filters.
                    rankingModelList.add(new RankingModel(Rank, CricketerName, CricketerImage, CricketerTeam, CricketerRating));
                }

            }
        } catch (Exception e) {

        }
        // This runs even after an exception, so the list shows whatever matched, which may be
        // nothing.
        setAdapter();

        // The list has already been bound from what getRank() returned before scrapRankings is
        // called, and this method does not rebind it afterwards.
        if (Helper.checkInternet(getContext())) {
            GetRankingResponse.scrapRankings(getContext());
        }

    }


    /**
     * Binds each RankingModel to a ranking_list row. The resource id 0 passed to the superclass
     * goes unused, because getView inflates its own layout.
     */
    public static class RankingAdapter extends ArrayAdapter<RankingModel> {
        Context context = null;

        public RankingAdapter(Context context, ArrayList<RankingModel> rankingModelArrayList) {
            super(context, 0, rankingModelArrayList);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            if (convertView == null)
                convertView =
                        LayoutInflater.from(context).inflate(R.layout.ranking_list, parent, false);

            RankingModel rankingModel = getItem(position);
            TextView rankingTxt = (TextView) convertView.findViewById(R.id.ranking);
            TextView playerTxt = (TextView) convertView.findViewById(R.id.player);
            TextView teamTxt = (TextView) convertView.findViewById(R.id.team);
            TextView ratingTxt = (TextView) convertView.findViewById(R.id.rating);

            rankingTxt.setText(rankingModel.getRank());
            ratingTxt.setText(rankingModel.getRating());
            playerTxt.setText(rankingModel.getPlayerName());
            teamTxt.setText(rankingModel.getTeam());

            return convertView;
        }
    }
}
