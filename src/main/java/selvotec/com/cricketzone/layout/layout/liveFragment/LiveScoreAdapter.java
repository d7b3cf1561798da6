/*
 * Shows each LiveScoreModelNew in the given list as a card in a RecyclerView. onBindViewHolder
 * picks one of three layouts by the exact text of the match state: preview, live, or finished
 * ("complete" or "Result"). A tap on a card either shows the preview start time in a toast or
 * opens MatchDetailActivity with the match's data path. The adapter keeps the caller's list
 * reference and reads it on every bind and count, so whoever changes that list must call a notify
 * method afterwards.
 */
package selvotec.com.cricketzone.layout.layout.liveFragment;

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
import android.widget.Toast;

import java.util.List;

import selvotec.com.cricketzone.R;
import selvotec.com.cricketzone.layout.layout.liveDetailsActivity.MatchDetailActivity;

public class LiveScoreAdapter extends RecyclerView.Adapter<LiveScoreAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The list is stored by reference, not copied; its size and contents are read live by
     * getItemCount and onBindViewHolder.
     */
    private List<LiveScoreModelNew> liveScoreList;


    public LiveScoreAdapter(Context mContext, List<LiveScoreModelNew> liveScoreList) {
        this.mContext = mContext;
        this.liveScoreList = liveScoreList;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView srs, status, mchDesc, battingTeamRun, bolingTmRun, team_one, team_two, grnd,crr,mchState;
        CardView container;
        ImageView imgLocation;
        ProgressBar progressBar_cyclic;

        /**
         * Looks up every child view once per inflated card, so binding only sets text and
         * visibility.
         */
        public MyViewHolder(View view) {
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
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_score_card_list, parent, false);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Declared final so the click listener created below captures this row's model.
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


        // compareTo(...)==0 is an exact, case-sensitive match, so "Preview" would fall into the
        // live branch, and a null state throws here.
        if( liveScoreSingleData.getMchState().compareTo("preview")==0)
        {
            String batingTeamRun = "Starts on: "+liveScoreSingleData.getDt() ;
            holder.battingTeamRun.setText(batingTeamRun);

            String bolingTeamRun = "Time: "+liveScoreSingleData.getStTme() ;
            holder.bolingTmRun.setText(bolingTeamRun);
            holder.crr.setVisibility(View.GONE);

        }
        else if( (liveScoreSingleData.getMchState().compareTo("complete")!=0) &&(liveScoreSingleData.getMchState().compareTo("Result")!=0 ) ){

            // For example, sName1 "IND", runs "120", wickets "3" and overs "15.2" give "IND: 120/3
            // (15.2)".
            String batingTeamRun = liveScoreSingleData.getsName1()+": "+liveScoreSingleData.getBtTm_r() + "/" +liveScoreSingleData.getBtTm_wkts()+" ("+liveScoreSingleData.getBtTm_ovrs()+")" ;
            holder.battingTeamRun.setText(batingTeamRun);

            String bolingTeamRun ;
            // A null blgTm_r means the bowling side's innings could not be read, so only a dash is
            // shown; the wicket and over fields are not checked.
            if(liveScoreSingleData.getBlgTm_r()==null)
            {
                bolingTeamRun = liveScoreSingleData.getsName2()+": "+"-";
            }
            else {
                bolingTeamRun = liveScoreSingleData.getsName2() + ": " + liveScoreSingleData.getBlgTm_r() + "/" + liveScoreSingleData.getBlgTm_wkts() + " (" + liveScoreSingleData.getBlgTm_ovrs() + ")";
            }
            holder.bolingTmRun.setText(bolingTeamRun);
            holder.crr.setText("RUNRATE: "+liveScoreSingleData.getCrr() );

        }else {

            // Reached only for "complete" or "Result". "Result" also hides the run rate, ground
            // and location icon, while "complete" keeps them visible.
            if(liveScoreSingleData.getMchState().compareTo("complete")!=0) {
                holder.crr.setVisibility(View.GONE);
                holder.grnd.setVisibility(View.GONE);
                holder.imgLocation.setVisibility(View.GONE);
            }
            holder.bolingTmRun.setVisibility(View.GONE);
            holder.battingTeamRun.setVisibility(View.GONE);
        }

        // If MCH status is "inprogress" then start progress bar
        if(liveScoreSingleData.getMchState().compareTo("inprogress")==0)
        {
            holder.progressBar_cyclic.setVisibility(View.VISIBLE);
        }
        else {
            holder.progressBar_cyclic.setVisibility(View.GONE);
        }

        holder.team_one.setText(liveScoreSingleData.getsName1() );
        holder.team_two.setText(liveScoreSingleData.getsName2() );
        holder.grnd.setText(" "+liveScoreSingleData.getGrnd());
        holder.mchState.setText(" ("+liveScoreSingleData.getMchState()+")");

        // Set on every bind so that a recycled card's listener points at its current item instead
        // of the previous one.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LiveScoreAdapter.this.mContext,MatchDetailActivity.class);
                intent.putExtra("matchCommentary",liveScoreSingleData.getDataPath());

                // Preview matches never open the detail screen. The intent built above is simply
                // dropped.
                if(liveScoreSingleData.getMchState().compareTo("preview")==0){
                    Toast.makeText(LiveScoreAdapter.this.mContext,"Match Starts on: "+liveScoreSingleData.getDt()+", "+liveScoreSingleData.getStTme(),
                            Toast.LENGTH_SHORT).show();
                }
                else {
                    LiveScoreAdapter.this.mContext.startActivity(intent);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Counts the shared list at call time, so it is 0 while the owner has cleared the list.
        return liveScoreList.size();
    }


}
