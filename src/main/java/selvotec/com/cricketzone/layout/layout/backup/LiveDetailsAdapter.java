/*
 * Shows one card per LiveScoreModelNew entry in a RecyclerView list of matches. onCreateViewHolder
 * inflates live_score_card_list, MyViewHolder looks up the card's views once, and onBindViewHolder
 * fills them from the entry at that position. The match state string picks the layout: "preview"
 * shows start date and time, "complete" or "Result" hides both score lines, and any other state
 * shows both scores and the run rate. Tapping a card starts MatchDetailActivity with the entry's
 * data path. The constructor's list is read at every bind and for the item count.
 */
package selvotec.com.cricketzone.layout.layout.backup;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import selvotec.com.cricketzone.R;
import selvotec.com.cricketzone.layout.layout.liveDetailsActivity.MatchDetailActivity;
import selvotec.com.cricketzone.layout.layout.liveFragment.LiveScoreModelNew;

public class LiveDetailsAdapter extends RecyclerView.Adapter<LiveDetailsAdapter.MyViewHolder>
{
    /**
     * Used both to build the detail Intent and to start it when a card is tapped.
     */
    private Context mContext;
    /**
     * Kept by reference, not copied: bind positions index straight into it and its size is the
     * item count, so later changes to it show on the next bind.
     */
    private List<LiveScoreModelNew> liveScoreList;

    public LiveDetailsAdapter(Context mContext, List<LiveScoreModelNew> liveScoreList)
    {
        this.mContext = mContext;
        this.liveScoreList = liveScoreList;
    }

    /**
     * Caches each card's views so a bind does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView srs, status, mchDesc, bolingTmRun, team_one, team_two, grnd, crr, mchState;
        public TextView battingTeamRun;
        CardView container;
        ImageView imgLocation;
        ProgressBar progressBar_cyclic;

        /**
         * Every ID looked up here must exist in live_score_card_list; findViewById returns null
         * for a missing one, and the first setText or setVisibility on it in onBindViewHolder
         * would throw.
         */
        public MyViewHolder(View view)
        {
            super(view);
            srs = (TextView) view.findViewById(R.id.srs);
            status = (TextView) view.findViewById(R.id.status);
            mchDesc = (TextView) view.findViewById(R.id.mchDesc);
            battingTeamRun = (TextView) view.findViewById(R.id.battingTeamRun);
            bolingTmRun = (TextView) view.findViewById(R.id.bolingTmRun);
            team_one = (TextView) view.findViewById(R.id.team_one);
            team_two = (TextView) view.findViewById(R.id.team_two);
            grnd = (TextView) view.findViewById(R.id.grnd);
            crr = (TextView) view.findViewById(R.id.crr);
            mchState = (TextView) view.findViewById(R.id.mchState);
            container = (CardView) view.findViewById(R.id.container);
            imgLocation = (ImageView) view.findViewById(R.id.location_icon);
            progressBar_cyclic = (ProgressBar) view.findViewById(R.id.progressBar_cyclic);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the item view itself; passing parent
        // still applies the layout params from the XML.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_score_card_list, parent, false);

        itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
            }
        });

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        // Declared final so the click listener below can capture this entry.
        final LiveScoreModelNew liveScoreSingleData = liveScoreList.get(position);

        holder.srs.setText(liveScoreSingleData.getSrs());

        holder.mchDesc.setText(liveScoreSingleData.getMchDesc());

        holder.status.setText(liveScoreSingleData.getStatus());

        // A recycled holder may still have these hidden from a finished or preview match.
        holder.battingTeamRun.setVisibility(View.VISIBLE);
        holder.bolingTmRun.setVisibility(View.VISIBLE);
        holder.crr.setVisibility(View.VISIBLE);
        holder.grnd.setVisibility(View.VISIBLE);
        holder.imgLocation.setVisibility(View.VISIBLE);


        // compareTo(...) == 0 is an exact, case-sensitive match, so "Preview" would fall to the
        // live-score branch. Calling it on a null state would throw.
        if (liveScoreSingleData.getMchState().compareTo("preview") == 0)
        {
            // The two score views are reused here as a "Starts on:" date line and a "Time:" line.
            String batingTeamRun = "Starts on: " + liveScoreSingleData.getDt();
            holder.battingTeamRun.setText(batingTeamRun);
            String bolingTeamRun = "Time: " + liveScoreSingleData.getStTme();
            holder.bolingTmRun.setText(bolingTeamRun);
            holder.crr.setVisibility(View.GONE);
        }

        else if(liveScoreSingleData.getMchState().compareTo("complete") == 0 || liveScoreSingleData.getMchState().compareTo("Result") == 0)
        {
            // Only "Result" also hides run rate, ground and location icon. "complete" leaves those
            // three visible but does not set crr text here.
            if(liveScoreSingleData.getMchState().compareTo("complete") != 0)
            {
                holder.crr.setVisibility(View.GONE);
                holder.grnd.setVisibility(View.GONE);
                holder.imgLocation.setVisibility(View.GONE);
            }

            // Both finished states hide the two score lines.
            holder.bolingTmRun.setVisibility(View.GONE);
            holder.battingTeamRun.setVisibility(View.GONE);
        }
        else
        {
                // Any state other than preview, complete or Result lands here, "inprogress"
                // included. For example, 145 runs, 3 wickets and 20.2 overs give "145/3 (20.2)".
                String batingTeamRun = liveScoreSingleData.getBtTm_r() + "/" + liveScoreSingleData.getBtTm_wkts() + " (" + liveScoreSingleData.getBtTm_ovrs() + ")";
                holder.battingTeamRun.setText(batingTeamRun);
                String bolingTeamRun = liveScoreSingleData.getBlgTm_r() + "/" + liveScoreSingleData.getBlgTm_wkts() + " (" + liveScoreSingleData.getBlgTm_ovrs() + ")";
                holder.bolingTmRun.setText(bolingTeamRun);
                holder.crr.setText("RUNRATE: " + liveScoreSingleData.getCrr());
        }

        // Only "inprogress" shows the spinner.
        if(liveScoreSingleData.getMchState().compareTo("inprogress") == 0)
        {
            holder.progressBar_cyclic.setVisibility(View.VISIBLE);
        }
        else
        {
            // Needed because a recycled holder may still show the spinner from an "inprogress"
            // match.
            holder.progressBar_cyclic.setVisibility(View.GONE);
        }

        holder.team_one.setText(liveScoreSingleData.getsName1());

        holder.team_two.setText(liveScoreSingleData.getsName2());

        // Set for every state, even when the "Result" branch has hidden this view.
        holder.grnd.setText(" " + liveScoreSingleData.getGrnd());

        // For example, the state "inprogress" shows as " (inprogress)".
        holder.mchState.setText(" (" + liveScoreSingleData.getMchState() + ")");

        // Opens the match details screen for this match
        holder.container.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // A new listener is set on every bind, replacing the old one, so a recycled card
                // opens its current match. The "matchCommentary" extra key must match the one the
                // detail screen reads.
                Intent intent = new Intent(mContext, MatchDetailActivity.class);
                intent.putExtra("matchCommentary", liveScoreSingleData.getDataPath());

                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Reads the held list's size on each call.
        return liveScoreList.size();
    }
}
