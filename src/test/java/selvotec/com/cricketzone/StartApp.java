/*
 * Serves every regular file under stubs/feeds from a FeedServer, keyed by its path relative to
 * that folder. It then launches MainActivity under Robolectric and prints what the live tab, a
 * match detail screen, the news tab and the ranking tab show. Before printing, each step waits
 * through FeedServer.await until the view it reads has content. The order is fixed: the detail
 * activity is built from the intent that the live tab's click started, and the ranking list is
 * read only after the saved JSON response appears and a match type is chosen.
 */
package selvotec.com.cricketzone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import selvotec.com.cricketzone.layout.layout.liveDetailsActivity.MatchDetailActivity;
import selvotec.com.cricketzone.layout.layout.liveFragment.LiveScoreFragment;
import selvotec.com.cricketzone.layout.layout.newsFragment.NewsFragment;
import selvotec.com.cricketzone.layout.layout.rankingFragment.RankingFragment;
import selvotec.com.cricketzone.utils.Config;

/**
 * Starts the app: serves stubs/feeds/ on this machine, launches MainActivity and prints what its
 * tabs, and the detail of the match in progress, show. Not part of the test run; the README's start
 * command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * List and recycler views print one line per child, with newlines replaced so an item spanning
     * several lines stays on one line; any other view goes through printRows.
     */
    private static void print(String title, View view) {
        System.out.println("== " + title);
        if (view instanceof RecyclerView || view instanceof ListView) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                System.out.println("  " + String.join(" | ", FeedServer.texts(((ViewGroup) view).getChildAt(i))).replace('\n', ' '));
            }
        } else {
            printRows(view);
        }
    }

    /** One line for each text or row of texts side by side. */
    private static void printRows(View view) {
        // A horizontal LinearLayout counts as one row, so its texts print side by side on one line
        // and are not walked child by child.
        boolean row = view instanceof LinearLayout && ((LinearLayout) view).getOrientation() == LinearLayout.HORIZONTAL;
        // Only visible groups that are not rows are descended into; a hidden group or a row falls
        // to the else branch, which prints a line only when FeedServer.texts finds some text.
        if (view instanceof ViewGroup && !row && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printRows(((ViewGroup) view).getChildAt(i));
            }
        } else if (!FeedServer.texts(view).isEmpty()) {
            System.out.println("  " + String.join(" | ", FeedServer.texts(view)));
        }
    }

    @Test
    public void start() throws Exception {
        // Both the server and the file-walk stream are closed when the block ends, including when
        // a step throws.
        try (FeedServer server = new FeedServer(); Stream<Path> feeds = Files.walk(Paths.get("stubs", "feeds"))) {
            for (Path feed : feeds.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // For example, stubs/feeds/players/1.png becomes the key /players/1.png; the
                // separator is replaced so that paths on any platform give URL-style keys.
                String path = "/" + Paths.get("stubs", "feeds").relativize(feed).toString().replace(File.separatorChar, '/');
                // PNG files are stored as raw bytes, and every other file is decoded as UTF-8
                // text.
                if (path.endsWith(".png")) {
                    server.put(path, Files.readAllBytes(feed));
                } else {
                    server.put(path, new String(Files.readAllBytes(feed), StandardCharsets.UTF_8));
                }
            }
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewPager pager = activity.findViewById(R.id.viewpager);

            RecyclerView live = FeedServer.tab(activity, LiveScoreFragment.class);
            FeedServer.await(() -> live.getChildCount() > 0);
            print("Live", live);
            // The second child (index 1) is clicked, and the intent it started is taken from the
            // activity's shadow to build the detail activity.
            live.getChildAt(1).performClick();
            MatchDetailActivity detail = Robolectric.buildActivity(MatchDetailActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            ListView commentary = detail.findViewById(R.id.commentaryListView);
            FeedServer.await(() -> commentary.getChildCount() > 0);
            print("Match detail (tapped the match in progress)", detail.getWindow().getDecorView());

            // Pages 1 and 2 are selected before their tabs are looked up.
            pager.setCurrentItem(1);
            RecyclerView news = FeedServer.tab(activity, NewsFragment.class);
            FeedServer.await(() -> news.getChildCount() > 0);
            print("News", news);

            pager.setCurrentItem(2);
            View ranking = FeedServer.tab(activity, RankingFragment.class);
            // As in RankingFragmentTest, the list is read only after this preference holds a
            // response.
            FeedServer.await(() -> activity.getSharedPreferences(Config.PREF_NAME, Context.MODE_PRIVATE)
                    .getString(Config.JSON_RESPONSE, null) != null);
            Spinner matchType = ranking.findViewById(R.id.team_spinner);
            // Index 1 of the match-type spinner is chosen, and the heading printed below names the
            // selected items of both spinners.
            matchType.setSelection(1);
            ListView rankingList = ranking.findViewById(R.id.rankingListView);
            FeedServer.await(() -> rankingList.getChildCount() > 0);
            print("Ranking: " + matchType.getSelectedItem() + ", "
                    + ((Spinner) ranking.findViewById(R.id.player_spinner)).getSelectedItem(), rankingList);
        }
    }
}
