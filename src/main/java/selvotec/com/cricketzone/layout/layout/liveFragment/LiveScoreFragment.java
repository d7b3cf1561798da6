package selvotec.com.cricketzone.layout.layout.liveFragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

import selvotec.com.cricketzone.R;
import selvotec.com.cricketzone.utils.Config;
import selvotec.com.cricketzone.utils.Helper;
import selvotec.com.cricketzone.utils.RequestHelper;

/**
 * Lists matches from the live matches XML feed. It keeps polling while any match is in progress or
 * at an innings break.
 */
public class LiveScoreFragment extends Fragment
{
    ProgressDialog pDialog;

    private List<LiveScoreModelNew> matchDataModelList ;
    private RecyclerView recyclerView;
    private LiveScoreAdapter adapter;
    boolean responseSuccess = false;
    /**
     * Single-element array so the anonymous callback can write it. Each parsed feed sets it anew,
     * true while any match is in progress or at an innings break.
     */
    final boolean[] isNeededServerRequest = {false};
    /**
     * Delay in milliseconds before the next poll: 300000 (5 minutes) after pause, 30000 (30
     * seconds) after resume.
     */
    int refreshTime = 300000;

    boolean onPauseTrue = false;

    /** Posts the polls, so that they can all be removed when the view goes. */
    private final Handler handler = new Handler();

    public LiveScoreFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        recyclerView = (RecyclerView) inflater.inflate(R.layout.recycler_view, container, false);
        matchDataModelList = new ArrayList<>();
        adapter = new LiveScoreAdapter(getContext(), matchDataModelList );
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // NOw prepare all data and set it to recyclerView
        if (Helper.checkInternet(getContext()) ) {
            String cricbuzzUrl = Config.liveMatchesUrl();
            getCricbuzzScoresRequest(cricbuzzUrl);

        }else{
            Toast.makeText(getContext(), "Internet is not available", Toast.LENGTH_SHORT).show();
        }

        return recyclerView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Restored to 5 minutes so polls posted while the fragment is not visible run less often.
        refreshTime = 300000;
        hideProgress();
        onPauseTrue = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending polls would fetch for a dead view; onCreateView and onResume start them again.
        handler.removeCallbacksAndMessages(null);
        hideProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A 30 second interval while visible. Every resume posts one more delayed poll; the posted
        // polls are removed when the view is destroyed.
        refreshTime = 30000;
        recursiveCall(true);
        onPauseTrue = false;
    }


    /**
     * Fetches the feed, converts the XML to JSON and rebuilds matchDataModelList one match at a
     * time.
     */
    private void getCricbuzzScoresRequest(String url){

        //Initializing Strings (single-element arrays so the callback can assign them)
        final String[] srs = new String[1];
        final String[] mchDesc = new String[1];
        final String[] grnd = new String[1];
        final String[] mchState = new String[1];
        final String[] addnStatus = new String[1];
        final String[] status = new String[1];
        final String decisn = null;
        final String[] sName1 = new String[1];
        final String[] sName2 = new String[1];
        final String Name1 = null;
        final String Name2 = null;
        final String[] Dt = new String[1];
        final String[] stTme = new String[1];
        final String[] crr = new String[1];
        final String[] btTm_r = new String[1];
        final String[] btTm_ovrs = new String[1];
        final String[] btTm_wkts = new String[1];
        final String[] blgTm_r = new String[1];
        final String[] blgTm_ovrs = new String[1];
        final String[] blgTm_wkts = new String[1];
        final String[] datapath = new String[1];


        String getRequestUrl = Uri.parse(url).buildUpon().build().toString();

        // Set Progress Dialog box
        showProgress();

        // Cal RequestGET method to Get Request of Live Scores
        RequestHelper.RequestGET(new RequestHelper.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                responseSuccess = true;

                JSONObject jsonObj = null;
                try {
                    jsonObj = XML.toJSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {

                    // Clearing list and recyclerview
                    matchDataModelList.clear();
                    adapter.notifyDataSetChanged();

                    // Expects a root "mchdata" holding the "match" elements. XML.toJSONObject turns a
                    // single <match> element into an object, not an array, so it is wrapped in one.
                    JSONObject jsonObject = jsonObj.getJSONObject("mchdata");
                    JSONArray matchArray = jsonObject.optJSONArray("match");
                    if (matchArray == null) {
                        matchArray = new JSONArray().put(jsonObject.getJSONObject("match"));
                    }
                    isNeededServerRequest[0] = false;

                    for(int i=0;i<matchArray.length();i++) {
                        JSONObject jo = matchArray.getJSONObject(i);
                        JSONObject stateObj = jo.getJSONObject("state");

                        // States other than inprogress, complete and innings break (e.g. preview)
                        // carry no score block, so only header fields are read.
                        if( stateObj.getString("mchState").compareTo("inprogress") !=0 && stateObj.getString("mchState").compareTo("complete") !=0
                                && stateObj.getString("mchState").compareTo("innings break") !=0){

                            srs[0] = jo.getString("srs");
                            mchDesc[0] = jo.getString("mchDesc");
                            // The ground is kept only for preview matches in this branch.
                            if(stateObj.getString("mchState").compareTo("preview") == 0) {
                                grnd[0] = jo.getString("grnd");
                            }else {
                                grnd[0] = null;
                            }
                            datapath[0] = jo.getString("datapath");
                            mchState[0] = stateObj.getString("mchState");
                            status[0] = stateObj.getString("status");

                            JSONArray TmObj = jo.getJSONArray("Tm");
                            sName1[0] = TmObj.getJSONObject(0).getString("sName");
                            sName2[0] = TmObj.getJSONObject(1).getString("sName");

                            JSONObject TmeObj = jo.getJSONObject("Tme");
                            Dt[0] = TmeObj.getString("Dt");
                            stTme[0] = TmeObj.getString("stTme");


                            //Setting these values are null, to avoid showing last values of the list in item
                            crr[0] = null;
                            btTm_r[0] = null;
                            btTm_ovrs[0] = null;
                            btTm_wkts[0] = null;
                            blgTm_r[0] = null;
                            blgTm_wkts[0] = null;
                            blgTm_ovrs[0] = null;

                        }
                        else {
                            // Only live states set the poll flag. Complete matches have their
                            // scores read but never start polling.
                            if( stateObj.getString("mchState").compareTo("inprogress")==0 || stateObj.getString("mchState").compareTo("innings break")==0) {
                                isNeededServerRequest[0] = true;
                            }
                            srs[0] = jo.getString("srs");
                            mchDesc[0] = jo.getString("mchDesc");
                            grnd[0] = jo.getString("grnd");
                            datapath[0] = jo.getString("datapath");
                            mchState[0] = stateObj.getString("mchState");
                            addnStatus[0] = stateObj.getString("addnStatus");
                            status[0] = stateObj.getString("status");

                            JSONArray TmObj = jo.getJSONArray("Tm");
                            sName1[0] = TmObj.getJSONObject(0).getString("sName");
                            sName2[0] = TmObj.getJSONObject(1).getString("sName");

                            JSONObject TmeObj = jo.getJSONObject("Tme");
                            Dt[0] = TmeObj.getString("Dt");
                            stTme[0] = TmeObj.getString("stTme");



                            // Getting mscr Object
                            JSONObject mscrObj = jo.getJSONObject("mscr");
                            // mscr, inngsdetail and btTm are required here. A missing one throws
                            // JSONException and ends the whole loop, dropping the remaining
                            // matches.
                            JSONObject inngsdetailObj = mscrObj.getJSONObject("inngsdetail");
                            crr[0] = inngsdetailObj.getString("crr");


                            //Data of batting team
                            JSONObject btTmObj = mscrObj.getJSONObject("btTm");
                            JSONObject btTmInngsObj = btTmObj.getJSONObject("Inngs");
                            btTm_r[0] = btTmInngsObj.getString("r") ;
                            btTm_ovrs[0] = btTmInngsObj.getString("ovrs");
                            btTm_wkts[0] = btTmInngsObj.getString("wkts");

                            //Data of BOWLING team
                            try {
                                // The bowling side may have no innings yet. Any failure leaves its
                                // three fields null, which the adapter renders as "-".
                                JSONObject blgTmObj = mscrObj.getJSONObject("blgTm");
                                JSONObject blgTmInngsObj = blgTmObj.getJSONObject("Inngs");
                                blgTm_r[0] = blgTmInngsObj.getString("r");
                                blgTm_ovrs[0] = blgTmInngsObj.getString("ovrs");
                                blgTm_wkts[0] = blgTmInngsObj.getString("wkts");
                            }catch (Exception e){
                                blgTm_r[0] = null;
                                blgTm_ovrs[0] = null;
                                blgTm_wkts[0] = null;
                            }


                        }
                        // Runs once per match. Repeated hide calls on the same dialog are
                        // harmless.
                        hideProgress();

                        // decisn, Name1 and Name2 are always null at this point.
                        addMatch(srs[0], mchDesc[0], grnd[0], mchState[0], status[0], decisn, sName1[0], sName2[0], Name1, Name2,
                                Dt[0], stTme[0], crr[0], btTm_r[0], btTm_ovrs[0], btTm_wkts[0], blgTm_r[0], blgTm_ovrs[0], blgTm_wkts[0], datapath[0]);
                    }

                } catch (Exception e1) {e1.printStackTrace();

                    // Also reached when the response is not XML at all and jsonObj stays null. The
                    // dialog is hidden, but polling below still runs if an earlier response set
                    // the flag.
                    responseSuccess = false;

                    // Hiding Progress dialog box
                    hideProgress();
                }

                //Recursive function Starts from here

                if(isNeededServerRequest[0]){

                    // recursive call
                    recursiveCall(true);

                    // recursiveCall has already read refreshTime when posting, so this value only
                    // applies to the poll after that one: 30 s while resumed, 5 min after a pause.
                    if (!onPauseTrue) {
                        refreshTime = 30000;
                    } else {
                        refreshTime = 300000;
                    }

                    // Hiding Progress dialog box
                    hideProgress();
                }
            }

            @Override
            public void error(String error) {
                // Retries after 7000 ms. recursiveCall then waits refreshTime more, so the next
                // request goes out about 7 s + 30 s = 37 s later while resumed.
                responseSuccess = false;
                try{
                    // Failures here, such as a detached fragment with no context, are swallowed.
                    // In that case no retry is scheduled.
                    Toast.makeText(getContext(), "Slow internet connection.", Toast.LENGTH_LONG).show();

                    // If slow internet, schedule the recursive request after 7 seconds
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            recursiveCall(true);
                        }
                    }, 7000);


                }catch (Exception e){

                }

                // Hiding Progress dialog box
                hideProgress();
            }

        }, getRequestUrl);
    }

    /**
     * Posts a refetch after refreshTime ms. Each call posts an independent runnable, so calls from
     * onResume, success and error add up rather than replace one another. Once the view is gone,
     * nothing is posted.
     */
    private void recursiveCall(boolean status){
        if (getView() == null) {
            return;
        }

        handler.postDelayed(new Runnable() {
            public void run() {

                if(Helper.checkInternet(getContext()) ) {

                    String url = Config.liveMatchesUrl();
                    getCricbuzzScoresRequest(url);

                    // The request is asynchronous, so responseSuccess reflects the previous
                    // response, not the one just started. onSuccess clears the list again anyway.
                    if(responseSuccess){
                        matchDataModelList.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }, refreshTime);
    }

    /**
     * Wraps one match in a model, appends it and redraws the whole adapter, once per match.
     */
    private void addMatch(String srs, String mchDesc, String grnd, String mchState, String status, String decisn,
                            String sName1, String sName2, String Name1, String Name2, String Dt, String stTme,
                            String crr, String btTm_r, String btTm_ovrs, String btTm_wkts, String blgTm_r, String blgTm_ovrs, String blgTm_wkts, String dataPath){

        //Setting values in matcchDataModel
        LiveScoreModelNew a = new LiveScoreModelNew(srs,mchDesc,grnd,mchState,status,decisn,
                sName1,sName2,Name1,Name2,Dt,stTme,crr,btTm_r,btTm_ovrs,btTm_wkts,blgTm_r,blgTm_ovrs,blgTm_wkts,dataPath);
        matchDataModelList.add(a);

        adapter.notifyDataSetChanged();
    }

    public void showProgress() {
        // A new dialog is created on every call, so the one shown for an earlier request that is
        // still running goes first.
        hideProgress();
        try {
            // Errors, such as a missing context, are swallowed.
            pDialog = new ProgressDialog(getContext());
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pDialog.show();
        }catch (Exception e){ }
    }
    public void hideProgress(){
        try {
            // dismiss() releases the dialog's window. Calling this before any showProgress hits a
            // null pDialog, and the exception is swallowed.
            pDialog.dismiss();
        }catch (Exception e){ }
    }
}
