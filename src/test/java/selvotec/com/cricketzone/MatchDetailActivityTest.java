/*
 * Tests MatchDetailActivity when it is opened with a matchCommentary extra naming a path on a
 * FeedServer, where the match is served as commentary.xml under that path. The tests wait on the
 * main looper for a computed field to fill. They then check scores, batsman and bowler rows, the
 * commentary list and the home button. They also move the looper clock to measure how long the
 * activity waits between polls in each match state.
 */
package selvotec.com.cricketzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import selvotec.com.cricketzone.layout.layout.liveDetailsActivity.MatchDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailActivityTest {

    /**
     * One in-progress match with two batsmen, two bowlers and two commentary lines. The second
     * bowler has bowled no ball, which reaches the case with no economy.
     */
    static final String COMMENTARY = "<mchDetails><match type=\"ODI\" srs=\"Winter Series\" mchDesc=\"ENG vs NZ\" grnd=\"Lord's\">"
            + "<state mchState=\"inprogress\" status=\"NZ need 40 runs\"/>"
            + "<mscr><inngsdetail crr=\"5.25\"/>"
            + "<btTm sName=\"NZ\"><Inngs r=\"120\" ovrs=\"15.2\" wkts=\"3\"/></btTm>"
            + "<blgTm sName=\"ENG\"><Inngs r=\"159\" ovrs=\"20\" wkts=\"7\"/></blgTm>"
            + "<btsmn sName=\"Williamson\" r=\"45\" b=\"30\" frs=\"4\" sxs=\"1\"/>"
            + "<btsmn sName=\"Latham\" r=\"10\" b=\"20\" frs=\"1\" sxs=\"0\"/>"
            + "<blrs sName=\"Anderson\" ovrs=\"3.2\" mdns=\"1\" r=\"28\" wkts=\"2\"/>"
            + "<blrs sName=\"Broad\" ovrs=\"0\" mdns=\"0\" r=\"0\" wkts=\"0\"/></mscr>"
            + "<commentary><c>15.2 Broad to Latham, no run</c><c>15.1 Broad to Williamson, FOUR</c></commentary>"
            + "</match></mchDetails>";

    private static String text(MatchDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The extra takes the same datapath form the Live tab passes, ending in a slash, so the served
     * path is that value followed by commentary.xml.
     */
    private static MatchDetailActivity open(FeedServer server) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity.class)
                .putExtra("matchCommentary", server.url("/m2/"));
        return Robolectric.buildActivity(MatchDetailActivity.class, intent).setup().get();
    }

    @Test
    public void detailShowsScoresBatsmenBowlersAndCommentary() throws Exception {
        try (FeedServer server = new FeedServer()) {
            server.put("/m2/commentary.xml", COMMENTARY);
            MatchDetailActivity activity = open(server);
            // The strike rate is computed rather than copied from the feed, so waiting for it
            // shows the parsed data has been bound.
            FeedServer.await(() -> text(activity, R.id.sr1).length() > 0);

            // Unlike the Live card, this score has no space before the overs in parentheses.
            assertEquals("NZ: 120/3(15.2)", text(activity, R.id.battingTeamRun));
            assertEquals("ENG: 159/7(20)", text(activity, R.id.bolingTmRun));
            assertEquals("RUNRATE: 5.25", text(activity, R.id.crr));
            assertEquals("NZ need 40 runs", text(activity, R.id.status));
            // Strike rate is runs per hundred balls, to two decimals: 45 × 100 / 30 = 150.00, and
            // below, 10 × 100 / 20 = 50.00.
            assertEquals("Williamson 45 30 4 1 150.00", String.join(" ", text(activity, R.id.batsman1),
                    text(activity, R.id.run1), text(activity, R.id.ball1), text(activity, R.id.fours1),
                    text(activity, R.id.sixs1), text(activity, R.id.sr1)));
            assertEquals("50.00", text(activity, R.id.sr2));
            // 3.2 overs are 20 balls; a bowler yet to bowl a ball has no economy.
            assertEquals("Anderson 3.2 1 28 2 8.40", String.join(" ", text(activity, R.id.bowler1),
                    text(activity, R.id.o1), text(activity, R.id.m1), text(activity, R.id.r1),
                    text(activity, R.id.w1), text(activity, R.id.eco1)));
            assertEquals("Broad 0 0 0 0 -", String.join(" ", text(activity, R.id.bowler2),
                    text(activity, R.id.o2), text(activity, R.id.m2), text(activity, R.id.r2),
                    text(activity, R.id.w2), text(activity, R.id.eco2)));

            ListView comments = activity.findViewById(R.id.commentaryListView);
            // Commentary lines keep their feed order.
            assertEquals(2, comments.getAdapter().getCount());
            assertEquals("15.2 Broad to Latham, no run", comments.getAdapter().getItem(0));
            assertEquals("15.1 Broad to Williamson, FOUR", comments.getAdapter().getItem(1));

            shadowOf(activity).clickMenuItem(android.R.id.home);
            // The home menu item finishes the activity.
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void pollsAgainAfter20SecondsWhileLiveAndAfter5MinutesOtherwise() throws Exception {
        try (FeedServer server = new FeedServer()) {
            server.put("/m2/commentary.xml", COMMENTARY);
            MatchDetailActivity activity = open(server);
            FeedServer.await(() -> text(activity, R.id.mchState).equals("(inprogress)"));

            server.put("/m2/commentary.xml", COMMENTARY.replace("inprogress", "complete"));
            // While the state is inprogress, the next fetch comes 20 seconds later.
            FeedServer.waitSeconds(20);
            FeedServer.await(() -> text(activity, R.id.mchState).equals("(complete)"));

            server.put("/m2/commentary.xml", COMMENTARY);
            // After a complete state the wait is five minutes, so 280 seconds is not enough. The
            // sleep plus idle lets any stray answer land before the check that nothing changed,
            // and 20 more seconds reach 300 and bring the fetch.
            FeedServer.waitSeconds(280);
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("(complete)", text(activity, R.id.mchState));
            FeedServer.waitSeconds(20);
            FeedServer.await(() -> text(activity, R.id.mchState).equals("(inprogress)"));
        }
    }

    @Test
    public void failedRequestShowsServerResponseError() throws Exception {
        try (FeedServer server = new FeedServer()) {
            open(server);
            // No body is held for this path, so the server answers 500 and the activity reports
            // the failure in a toast.
            FeedServer.await(() -> "Server Response Error".equals(ShadowToast.getTextOfLatestToast()));
        }
    }
}
