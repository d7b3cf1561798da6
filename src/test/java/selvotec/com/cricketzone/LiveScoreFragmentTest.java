/*
 * Drives the Live tab of MainActivity under Robolectric against a FeedServer that serves
 * livematches.xml. Each test opens the server before building the activity, because its
 * constructor points the feed setting at it. The test then pumps the main looper with
 * FeedServer.await until the RecyclerView holds the expected number of cards. Card contents are
 * read as lists of shown texts. FeedServer.waitSeconds moves the looper clock 30 seconds to bring
 * the next poll due, and the served body is swapped in between so each poll's result can be told
 * apart.
 */
package selvotec.com.cricketzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import selvotec.com.cricketzone.layout.layout.liveDetailsActivity.MatchDetailActivity;
import selvotec.com.cricketzone.layout.layout.liveFragment.LiveScoreFragment;

@RunWith(RobolectricTestRunner.class)
public class LiveScoreFragmentTest {

    /**
     * Four matches, one per state (preview, inprogress, complete, innings break), in the order the
     * cards are indexed below. {server} in each datapath becomes the server's address when put
     * stores the body.
     */
    static final String MATCHES = "<mchdata>"
            + "<match srs=\"Winter Series\" mchDesc=\"IND vs AUS\" grnd=\"Eden Park\" datapath=\"{server}/m1/\">"
            + "<state mchState=\"preview\" status=\"Match starts soon\" addnStatus=\"\"/>"
            + "<Tm sName=\"IND\"/><Tm sName=\"AUS\"/><Tme Dt=\"Dec 20 2026\" stTme=\"09:30\"/></match>"
            + live("NZ need 40 runs")
            + "<match srs=\"Winter Series\" mchDesc=\"SA vs PAK\" grnd=\"Newlands\" datapath=\"{server}/m3/\">"
            + "<state mchState=\"complete\" status=\"SA won by 5 wickets\" addnStatus=\"\"/>"
            + "<Tm sName=\"SA\"/><Tm sName=\"PAK\"/><Tme Dt=\"Dec 16 2026\" stTme=\"13:00\"/>"
            + "<mscr><inngsdetail crr=\"6.5\"/><btTm sName=\"SA\"><Inngs r=\"201\" ovrs=\"31\" wkts=\"5\"/></btTm></mscr></match>"
            + "<match srs=\"Summer Cup\" mchDesc=\"SL vs BAN\" grnd=\"Galle\" datapath=\"{server}/m4/\">"
            + "<state mchState=\"innings break\" status=\"Innings break\" addnStatus=\"\"/>"
            + "<Tm sName=\"SL\"/><Tm sName=\"BAN\"/><Tme Dt=\"Dec 17 2026\" stTme=\"09:00\"/>"
            + "<mscr><inngsdetail crr=\"5\"/><btTm sName=\"SL\"><Inngs r=\"250\" ovrs=\"50\" wkts=\"8\"/></btTm></mscr></match>"
            + "</mchdata>";

    /**
     * One in-progress match whose status text is the only part that varies, so successive polls
     * can be recognised by it. NZ bats at 120 for 3 in 15.2 overs against ENG's 159 for 7 in 20.
     */
    static String live(String status) {
        return "<match srs=\"Winter Series\" mchDesc=\"ENG vs NZ\" grnd=\"Lord's\" datapath=\"{server}/m2/\">"
                + "<state mchState=\"inprogress\" status=\"" + status + "\" addnStatus=\"\"/>"
                + "<Tm sName=\"NZ\"/><Tm sName=\"ENG\"/><Tme Dt=\"Dec 17 2026\" stTme=\"10:00\"/>"
                + "<mscr><inngsdetail crr=\"5.25\"/>"
                + "<btTm sName=\"NZ\"><Inngs r=\"120\" ovrs=\"15.2\" wkts=\"3\"/></btTm>"
                + "<blgTm sName=\"ENG\"><Inngs r=\"159\" ovrs=\"20\" wkts=\"7\"/></blgTm></mscr></match>";
    }

    @Test
    public void liveTabShowsOneCardPerMatchByStateAndOpensItsDetail() throws Exception {
        try (FeedServer server = new FeedServer()) {
            server.put("/livematches.xml", MATCHES);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView list = FeedServer.tab(activity, LiveScoreFragment.class);
            // The feed is fetched asynchronously, so nothing can be checked until four cards have
            // been laid out.
            FeedServer.await(() -> list.getChildCount() == 4);

            List<String> preview = FeedServer.texts(list.getChildAt(0));
            // A preview card shows the start date, the start time and both team names instead of a
            // score.
            assertTrue(preview.toString(), preview.containsAll(Arrays.asList("Starts on: Dec 20 2026", "Time: 09:30", "IND", "AUS")));
            List<String> live = FeedServer.texts(list.getChildAt(1));
            // A live card formats each side as name: runs/wickets (overs), prints crr as the run
            // rate, and shows the state in parentheses after a leading space.
            assertTrue(live.toString(), live.containsAll(Arrays.asList(
                    "NZ: 120/3 (15.2)", "ENG: 159/7 (20)", "RUNRATE: 5.25", "NZ need 40 runs", " (inprogress)")));
            List<String> complete = FeedServer.texts(list.getChildAt(2));
            assertTrue(complete.toString(), complete.containsAll(Arrays.asList("SA won by 5 wickets", " Newlands")));
            // A finished match keeps its status and ground but shows no score line, which is
            // checked as no text containing a slash.
            assertTrue(complete.toString(), complete.stream().noneMatch(text -> text.contains("/")));
            // A side that has not batted yet shows "-".
            List<String> inningsBreak = FeedServer.texts(list.getChildAt(3));
            // SL's innings gives 250/8 (50), and crr "5" is shown as given rather than reformatted
            // as a decimal.
            assertTrue(inningsBreak.toString(), inningsBreak.containsAll(Arrays.asList("SL: 250/8 (50)", "BAN: -", "RUNRATE: 5")));

            list.getChildAt(1).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(MatchDetailActivity.class.getName(), started.getComponent().getClassName());
            // The click passes the match's datapath, already expanded to this server's address, as
            // the matchCommentary extra.
            assertEquals(server.url("/m2/"), started.getStringExtra("matchCommentary"));

            list.getChildAt(0).performClick();
            // Clicking a preview card only toasts the start date and time, so no activity is
            // started.
            assertEquals("Match Starts on: Dec 20 2026, 09:30", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void noConnectionAndFailedRequestAreToldInToasts() throws Exception {
        try (FeedServer server = new FeedServer()) {
            ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo connected = connectivity.getActiveNetworkInfo();
            // With no active network, the connection check fails at startup and a toast reports
            // it.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            Robolectric.buildActivity(MainActivity.class).setup();
            assertEquals("Internet is not available", ShadowToast.getTextOfLatestToast());

            shadowOf(connectivity).setActiveNetworkInfo(connected);
            // The toast record is cleared so the earlier message cannot satisfy the next wait. The
            // server holds no body for the feed, so the request gets a 500.
            ShadowToast.reset();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            FeedServer.await(() -> ShadowToast.showedToast("Slow internet connection."));
            // A failed request leaves the list visible rather than hiding it.
            assertEquals(View.VISIBLE, FeedServer.tab(activity, LiveScoreFragment.class).getVisibility());
        }
    }

    @Test
    public void pollsEvery30SecondsWhileShownWithRecycledCardsShownWholeAndStopsWhenDestroyed() throws Exception {
        try (FeedServer server = new FeedServer()) {
            server.put("/livematches.xml", MATCHES);
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            RecyclerView list = FeedServer.tab(controller.get(), LiveScoreFragment.class);
            FeedServer.await(() -> list.getChildCount() == 4);

            // The cards that showed the preview and the finished match are bound again to live ones.
            server.put("/livematches.xml", "<mchdata>" + String.join("", Collections.nCopies(4, live("NZ need 30 runs"))) + "</mchdata>");
            // Moving the clock 30 seconds brings the next poll due, and the wait then lasts until
            // the last card shows the new status.
            FeedServer.waitSeconds(30);
            FeedServer.await(() -> list.getChildCount() == 4 && FeedServer.texts(list.getChildAt(3)).contains("NZ need 30 runs"));
            // Every field of a live card is checked on all four cards, so a view bound earlier to
            // a preview or finished match must show all of them again.
            for (int i = 0; i < 4; i++) {
                List<String> card = FeedServer.texts(list.getChildAt(i));
                assertTrue(card.toString(), card.containsAll(Arrays.asList("NZ: 120/3 (15.2)", "ENG: 159/7 (20)", "RUNRATE: 5.25", " Lord's")));
            }

            server.put("/livematches.xml", "<mchdata>" + live("NZ need 20 runs") + "</mchdata>");
            FeedServer.waitSeconds(30);
            // The feed now holds one match, so the list must shrink to a single card.
            FeedServer.await(() -> list.getChildCount() == 1 && FeedServer.texts(list.getChildAt(0)).contains("NZ need 20 runs"));
            // Two polls ran at once; neither leaves its progress dialog up.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                assertFalse(dialog.isShowing());
            }

            controller.pause().stop().destroy();
            // The sleep lets a request still in flight post its answer, and idle runs it, so
            // anything it would schedule after destroy is seen by the assertion that follows.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            // No poll is left to come due.
            assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        }
    }

    @Test
    public void aOneMatchFeedIsShownAndAMalformedOneLeavesNoStaleCards() throws Exception {
        try (FeedServer server = new FeedServer()) {
            server.put("/livematches.xml", "<mchdata>" + live("NZ need 40 runs") + "</mchdata>");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView list = FeedServer.tab(activity, LiveScoreFragment.class);
            FeedServer.await(() -> list.getChildCount() == 1);

            // This body is not well-formed XML, since the match element is never closed.
            server.put("/livematches.xml", "<mchdata><match></mchdata>");
            int requests = server.hits("/livematches.xml");
            FeedServer.waitSeconds(30);
            // The wait counts requests at the server rather than looking at the list, and expects
            // two more requests for the feed after the clock moves.
            FeedServer.await(() -> server.hits("/livematches.xml") == requests + 2);
            server.put("/livematches.xml", "<mchdata>" + live("NZ need 30 runs") + "</mchdata>");
            // The valid body is served again, yet the list must empty, showing that the malformed
            // answers cleared the old cards.
            FeedServer.await(() -> list.getChildCount() == 0);

            // Polling goes on after the malformed feed.
            FeedServer.waitSeconds(30);
            FeedServer.await(() -> list.getChildCount() == 1 && FeedServer.texts(list.getChildAt(0)).contains("NZ need 30 runs"));
        }
    }
}
