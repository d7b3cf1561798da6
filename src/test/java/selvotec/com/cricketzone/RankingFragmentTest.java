/*
 * Checks the ranking tab end to end under Robolectric. An HTML table with four ranking rows is put
 * on a FeedServer at /rankings.html, and MainActivity is launched and moved to its third pager
 * page. The test waits until the app's shared preferences hold a JSON response that contains the
 * first row as a record with an absolute picture URL. It then changes the two spinners and waits
 * each time for the list to show exactly the expected rows, ending with a selection that leaves
 * the list empty.
 */
package selvotec.com.cricketzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import selvotec.com.cricketzone.utils.Config;
import selvotec.com.cricketzone.layout.layout.rankingFragment.RankingFragment;

@RunWith(RobolectricTestRunner.class)
public class RankingFragmentTest {

    /**
     * The header row is followed by two ODI batting rows, one ODI bowling row and one T20 batting
     * row, so each spinner step below has a known expected subset.
     */
    static final String PAGE = "<html><body><table>"
            + "<tr><th>Match</th><th>Type</th><th>Rank</th><th>Player</th><th>Team</th><th>Rating</th><th>Picture</th></tr>"
            + row("ODI", "Batting", "1", "Babar Azam", "PAK", "824")
            + row("ODI", "Batting", "2", "Shubman Gill", "IND", "801")
            + row("ODI", "Bowling", "1", "Keshav Maharaj", "SA", "741")
            + row("T20", "Batting", "1", "Travis Head", "AUS", "844")
            + "</table></body></html>";

    /**
     * Cells follow the header's column order, and the picture path is built from the rank, so rank
     * "1" gives the relative src /players/1.png.
     */
    static String row(String match, String type, String rank, String name, String team, String rating) {
        return "<tr><td>" + match + "</td><td>" + type + "</td><td>" + rank + "</td><td>" + name + "</td><td>" + team
                + "</td><td>" + rating + "</td><td><img src=\"/players/" + rank + ".png\"></td></tr>";
    }

    /**
     * Each child currently in the list becomes one string of its texts joined by spaces, for
     * example "1 Babar Azam PAK 824".
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(String.join(" ", FeedServer.texts(list.getChildAt(i))));
        }
        return rows;
    }

    @Test
    public void rankingTabListsTheScrapedEntriesOfTheChosenMatchAndPlayerType() throws Exception {
        try (FeedServer server = new FeedServer()) {
            server.put("/rankings.html", PAGE);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
            View tab = FeedServer.tab(activity, RankingFragment.class);
            // The one-element array lets the lambda store the string it reads, because a lambda
            // can only capture effectively final locals.
            String[] saved = new String[1];
            FeedServer.await(() -> (saved[0] = activity.getSharedPreferences(Config.PREF_NAME, Context.MODE_PRIVATE)
                    .getString(Config.JSON_RESPONSE, null)) != null);
            // Slashes in the expected URL are escaped as \/ to match the saved JSON text, and
            // passing saved[0] as the message shows the whole response if the check fails.
            assertTrue(saved[0], saved[0].contains("{\"Rank\":\"1\",\"CricketerName\":\"Babar Azam\",\"CricketerTeam\":\"PAK\","
                    + "\"CricketerRating\":\"824\",\"CricketerImage\":\"" + server.url("/players/1.png").replace("/", "\\/")
                    + "\",\"MatchType\":\"ODI\",\"CricketerType\":\"Batting\"}"));

            ListView list = tab.findViewById(R.id.rankingListView);
            ((Spinner) tab.findViewById(R.id.team_spinner)).setSelection(1);
            // With the team spinner at 1, only the two ODI batting rows are expected, in rank
            // order; the player spinner at 1 then narrows the list to the single ODI bowling row.
            FeedServer.await(() -> rows(list).equals(Arrays.asList("1 Babar Azam PAK 824", "2 Shubman Gill IND 801")));
            ((Spinner) tab.findViewById(R.id.player_spinner)).setSelection(1);
            FeedServer.await(() -> rows(list).equals(Arrays.asList("1 Keshav Maharaj SA 741")));
            ((Spinner) tab.findViewById(R.id.team_spinner)).setSelection(2);
            FeedServer.await(() -> rows(list).isEmpty());
        }
    }
}
