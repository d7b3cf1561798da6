/*
 * Shows a live cricket match screen and keeps it current by polling. onCreate reads the
 * "matchCommentary" extra, requests that base with "commentary.xml" appended, and finds the views.
 * Each response is parsed by LiveScoreCommentryParsing, stored through setCommentry, and written
 * to the views by updateUi, which also picks the next interval. Both the success and the error
 * callback call recursiveCall, which posts the next request on handler after refreshTime, so
 * requests form a chain with one pending at a time. onDestroy clears requestStatus and the handler
 * to end the chain, and a progress dialog is shown around each request.
 */
package selvotec.com.cricketzone.layout.layout.liveDetailsActivity;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;

import selvotec.com.cricketzone.R;
import selvotec.com.cricketzone.utils.Helper;
import selvotec.com.cricketzone.utils.RequestHelper;

public class MatchDetailActivity extends AppCompatActivity {
    public TextView srs, status, mchDesc, battingTeamRun, bolingTmRun,
            team_one, team_two, grnd, crr, mchState;
    CardView container;
    ImageView imgLocation;
    ListView commentList;
    ProgressDialog pDialog;
    ProgressBar progressBar_cyclic;
    /**
     * The latest parsed result; updateUi reads every view's text from it, so setCommentry must run
     * first.
     */
    LiveCricketCommentry liveCricketCommentry;
    public TextView batsman1, batsman2,
            bowler1, bowler2, run1, run2, ball1,
            ball2, fours1, fours2, sixs1, sixs2, sr1, sr2,
            o1, m1, r1, w1, eco1,
            o2, m2, r2, w2, eco2;
    CollapsingToolbarLayout collapsingToolbarText;

    /**
     * Delay in milliseconds before the next poll: 20000 is 20 s, and the 300000 that updateUi may
     * set is 5 min.
     */
    int refreshTime = 20000;
    /**
     * Base address from the intent; "commentary.xml" is appended on every request.
     */
    String matchCommentary = null;
    /**
     * Cleared in onDestroy; the callbacks schedule another poll only while it is true.
     */
    boolean requestStatus = true;
    /** Posts the refreshes, so that a pending one can be removed when the activity goes. */
    private final Handler handler = new Handler();



    // Admob Add view
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail);
        //Banner Ad initialized
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        matchCommentary = getIntent().getStringExtra("matchCommentary");
        // The request starts before UiInitialize finds the views, and updateUi relies on those
        // views, so a response must not be handled until onCreate has returned.
        getCricbuzzScoresRequest(matchCommentary+"commentary.xml");

        UiInitialize();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stops the polling chain: a posted refresh is removed, and the callback of a request
        // still running does not schedule another.
        requestStatus = false;
        handler.removeCallbacksAndMessages(null);
        hideProgress();
    }

    private void UiInitialize() {
        srs = (TextView) findViewById(R.id.srs);
        status = (TextView) findViewById(R.id.status);
        mchDesc = (TextView) findViewById(R.id.mchDesc);
        battingTeamRun = (TextView) findViewById(R.id.battingTeamRun);
        bolingTmRun = (TextView) findViewById(R.id.bolingTmRun);
        team_one = (TextView) findViewById(R.id.team_one);
        team_two = (TextView) findViewById(R.id.team_two);
        grnd = (TextView) findViewById(R.id.grnd);
        crr = (TextView) findViewById(R.id.crr);
        mchState = (TextView) findViewById(R.id.mchState);
        container = (CardView) findViewById(R.id.container);
        imgLocation = (ImageView) findViewById(R.id.location_icon);
        progressBar_cyclic = (ProgressBar) findViewById(R.id.progressBar_cyclic);

        bowler1 = (TextView) findViewById(R.id.bowler1);
        bowler2 = (TextView) findViewById(R.id.bowler2);

        batsman1 = (TextView) findViewById(R.id.batsman1);
        batsman2 = (TextView) findViewById(R.id.batsman2);

        run1 = (TextView) findViewById(R.id.run1);
        run2 = (TextView) findViewById(R.id.run2);

        ball1 = (TextView) findViewById(R.id.ball1);
        ball2 = (TextView) findViewById(R.id.ball2);

        fours1 = (TextView) findViewById(R.id.fours1);
        fours2 = (TextView) findViewById(R.id.fours2);

        sixs1 = (TextView) findViewById(R.id.sixs1);
        sixs2 = (TextView) findViewById(R.id.sixs2);
        sr1 = (TextView) findViewById(R.id.sr1);
        sr2 = (TextView) findViewById(R.id.sr2);

        o1 = (TextView) findViewById(R.id.o1);
        m1 = (TextView) findViewById(R.id.m1);
        r1 = (TextView) findViewById(R.id.r1);
        w1 = (TextView) findViewById(R.id.w1);
        eco1 = (TextView) findViewById(R.id.eco1);

        o2 = (TextView) findViewById(R.id.o2);
        m2 = (TextView) findViewById(R.id.m2);
        r2 = (TextView) findViewById(R.id.r2);
        w2 = (TextView) findViewById(R.id.w2);
        eco2 = (TextView) findViewById(R.id.eco2);

        commentList = (ListView) findViewById(R.id.commentaryListView);
        collapsingToolbarText= (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
    }

    private void getCricbuzzScoresRequest(String sUrl) {

        // Parsing and rebuilding leaves the address as given; no query parameters are added.
        final String getRequestUrl = Uri.parse(sUrl)
                .buildUpon()
                .build()
                .toString();
        // A new dialog per request. The chain's delay of at least 20 s lets hideProgress from the
        // previous callback run before this one is shown.
        showProgress();
        RequestHelper.RequestGET(new RequestHelper.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // Any exception from parsing or from updateUi is printed, including the one from a
                // null result for an empty response. Views set before the throw keep their new
                // text and the rest keep their old values.
                try {
                    LiveScoreCommentryParsing commentryParsing = new LiveScoreCommentryParsing(result);
                    LiveCricketCommentry commentry = commentryParsing.setXmlParsingData();
                    setCommentry(commentry);
                    updateUi();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Scheduling comes after updateUi so that the refreshTime chosen from this
                // response sets the delay.
                if (requestStatus) {
                    recursiveCall();
                }
                hideProgress();

            }
            @Override
            public void error(String error) {
                // On failure refreshTime keeps its last value, so the retry waits as long as the
                // previous poll did.
                Toast.makeText(getApplicationContext(), "Server Response Error", Toast.LENGTH_LONG).show();
                if (requestStatus) {
                    recursiveCall();
                }
                hideProgress();
            }
        }, getRequestUrl);
    }

    /**
     * Writes the stored result to the views in order. A throw partway, such as from a number that
     * cannot be parsed, leaves the later views, refreshTime and the comment list as they were; the
     * caller catches it.
     */
    private void updateUi() {
       collapsingToolbarText.setTitle(liveCricketCommentry.getMchDesc());
        srs.setText(liveCricketCommentry.getSrs());
        status.setText(liveCricketCommentry.getMatchStatus());
        mchDesc.setText(liveCricketCommentry.getMchDesc());
        team_one.setText(liveCricketCommentry.getInnBtsName());
        team_two.setText(liveCricketCommentry.getInnBlgsName());
        grnd.setText(liveCricketCommentry.getGround());
        crr.setText("RUNRATE: " + liveCricketCommentry.getCrr());
        mchState.setText("(" + liveCricketCommentry.getMatchState() + ")");

        // Shows as name, runs, slash, wickets and overs in brackets, e.g. "A: 150/3(20.4)".
        battingTeamRun.setText(liveCricketCommentry.getInnBtsName() + ": " + liveCricketCommentry.getInnBtRun() + "/"
                + liveCricketCommentry.getInnBtWkts() + "(" + liveCricketCommentry.getInnBtOvers() + ")");

        bolingTmRun.setText(liveCricketCommentry.getInnBlgsName() + ": " + liveCricketCommentry.getInnBlgRun() + "/"
                + liveCricketCommentry.getInnBlgWkts() + "(" + liveCricketCommentry.getInnBlgOvers() + ")");

        batsman1.setText(liveCricketCommentry.getBtsmn1());
        batsman2.setText(liveCricketCommentry.getBtsmn2());

        run1.setText(liveCricketCommentry.getBtsmn1run());
        run2.setText(liveCricketCommentry.getBtsmn2run());

        ball1.setText(liveCricketCommentry.getBtsmn1ball());
        ball2.setText(liveCricketCommentry.getBtsmn2ball());

        fours1.setText(liveCricketCommentry.getBtsmn1frs());
        fours2.setText(liveCricketCommentry.getBtsmn2frs());

        sixs1.setText(liveCricketCommentry.getBtsmn1six());
        sixs2.setText(liveCricketCommentry.getBtsmn2six());

        bowler1.setText(liveCricketCommentry.getBlrs1Name());
        bowler2.setText(liveCricketCommentry.getBlrs2Name());

        r1.setText(liveCricketCommentry.getBlrs1Run());
        r2.setText(liveCricketCommentry.getBlrs2Run());

        w1.setText(liveCricketCommentry.getBlrs1Wickets());
        w2.setText(liveCricketCommentry.getBlrs2Wickets());
        o1.setText(liveCricketCommentry.getBlrs1Over());
        o2.setText(liveCricketCommentry.getBlrs2Over());

        m1.setText(liveCricketCommentry.getBlrs1mdns());
        m2.setText(liveCricketCommentry.getBlrs2mdns());

        // Strike rate is runs times 100 divided by balls: 45 runs off 30 balls gives 150.00. Zero
        // balls is a double division and does not throw; format shows it as "-". An empty string
        // does throw.
        Double sr1_ = Double.parseDouble(liveCricketCommentry.getBtsmn1run()) * 100 / Double.parseDouble(liveCricketCommentry.getBtsmn1ball());
        Double sr2_ = Double.parseDouble(liveCricketCommentry.getBtsmn2run()) * 100 / Double.parseDouble(liveCricketCommentry.getBtsmn2ball());

        DecimalFormat df = new DecimalFormat("#.00");
        // "#.00" keeps two decimals and drops a leading zero: 150 gives "150.00", and 0.5 gives
        // ".50".
        sr1.setText("" + format(df, sr1_));
        sr2.setText("" + format(df, sr2_));
        // Economy divides runs by the overs, the balls after the point being sixths of an over:
        // 30 runs in "4.3" gives 6.67.
        Double eco1_ = Double.parseDouble(liveCricketCommentry.getBlrs1Run()) / overs(liveCricketCommentry.getBlrs1Over());
        // A bowler with "0" overs gives runs over zero, which is Infinity, or NaN when the runs
        // are also zero; format shows both as "-".
        Double eco2_ = Double.parseDouble(liveCricketCommentry.getBlrs2Run()) / overs(liveCricketCommentry.getBlrs2Over());
        eco1.setText("" + format(df, eco1_));
        eco2.setText("" + format(df, eco2_));

        // if the MatchState innings matchstate is inprogress,innings break, refresh time must be 20s, otherwise 5min
        if ((liveCricketCommentry.getMatchState().compareTo("inprogress") == 0) || (liveCricketCommentry.getMatchState().compareTo("innings break") == 0)) {
            refreshTime = 20000;
        } else {
            refreshTime = 300000;
        }




        // An ArrayAdapter given only a layout id needs that layout to be a single TextView. A new
        // adapter replaces the list on each refresh.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.comments_item, liveCricketCommentry.getComments());
        commentList.setAdapter(adapter);
    }


    /** Overs as the feed writes them, "4.3" being four overs and three balls, in overs: 4.5. */
    private static double overs(String ovrs) {
        // split takes a regex, so the dot is escaped. "4" has no second part and counts as 4.0,
        // while an empty string fails in parseInt.
        String[] parts = ovrs.split("\\.");
        return Integer.parseInt(parts[0]) + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0) / 6.0;
    }

    /** A rate with nothing to divide by yet, no ball faced or bowled, shows as "-". */
    private static String format(DecimalFormat df, Double rate) {
        // NaN comes from zero over zero, and infinity from a non-zero count over zero.
        return rate.isNaN() || rate.isInfinite() ? "-" : df.format(rate);
    }

    /**
     * Called by the success callback just before updateUi.
     */
    public void setCommentry(LiveCricketCommentry commentry) {
        this.liveCricketCommentry = commentry;
    }

    /**
     * A posted runnable, not a loop: each request's callback posts the next, so only one request
     * is pending at a time.
     */
    private void recursiveCall() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without a connection no request is made, so no callback posts another and
                // polling stops for this screen.
                boolean status = Helper.checkInternet(getApplicationContext());
                if (status) {
                    getCricbuzzScoresRequest(matchCommentary+"commentary.xml");
                }
            }
        }, refreshTime);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the up arrow enabled in onCreate among them, closes the screen and
        // reports the item handled.
        finish();
        return true;
    }

    public void showProgress() {

        try {
            // A fresh dialog each time; only the latest is kept in pDialog, which is the one
            // hideProgress dismisses. Any failure while showing it is ignored.
            pDialog = new ProgressDialog(this);
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            pDialog.show();

        } catch (Exception ex) {

        }

    }

    /**
     * Dismissing releases the dialog's window. Any failure is ignored, including when pDialog was
     * never created.
     */
    public void hideProgress() {
        try {
            pDialog.dismiss();
        } catch (Exception ex) {

        }
    }

}
