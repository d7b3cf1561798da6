/*
 * Shows a list of news items as RecyclerView rows, filling each row's title, description and date
 * text and loading its thumbnail with Picasso. Tapping a row's container opens
 * NewsDetailsActivity, passing that item's fields as string extras. The adapter keeps the caller's
 * list by reference, so whoever adds items must notify the adapter before new rows appear.
 */
package selvotec.com.cricketzone.layout.layout.newsFragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import selvotec.com.cricketzone.R;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Shared with the caller rather than copied; getItemCount reads its current size on every
     * call.
     */
    private List<NewsModel> newsList;

    /**
     * Caches the row's child views once, so binding a recycled row does not repeat the
     * findViewById lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView list_title,list_desc,list_date;
        ImageView list_avatar;
        RelativeLayout relativeLayout;
        public MyViewHolder(View view){
            super(view);
            list_title = (TextView) view.findViewById(R.id.list_title);
            list_desc = (TextView) view.findViewById(R.id.list_desc);
            list_date = (TextView) view.findViewById(R.id.list_date);
            list_avatar = (ImageView) view.findViewById(R.id.list_avatar);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.news_list_container_1);
        }
    }

    public NewsAdapter(Context mContext, List<NewsModel> newsList) {
        this.mContext = mContext;
        this.newsList = newsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list,parent,false);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the click listener below can capture it; each bind installs a new listener, so
        // a recycled holder opens the item it now shows.
        final NewsModel newsSingleData = newsList.get(position);
        holder.list_title.setText(newsSingleData.getNewsTitle());
        holder.list_desc.setText(newsSingleData.getNewsDescription());
        holder.list_date.setText(newsSingleData.getNewsDate());
        // Precondition: the image string must be non-null. An empty string loads the bundled
        // drawable; otherwise the URL is fetched at 200x170, with the same drawable as placeholder
        // and as error image.
        if (newsSingleData.getNewsImage().isEmpty()){
            Picasso.with(mContext).load(R.drawable.news1).error(R.drawable.news1).into(holder.list_avatar);
        } else {
            Picasso.with(mContext).load(newsSingleData.getNewsImage())
                    .resize(200,170)
                    .placeholder(R.drawable.news1).error(R.drawable.news1)
                    .into(holder.list_avatar);
        }
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext,NewsDetailsActivity.class);
                // These extra keys must match the ones NewsDetailsActivity reads in onCreate.
                i.putExtra("link", newsSingleData.getLink());
                i.putExtra("list_title", newsSingleData.getNewsTitle());
                i.putExtra("list_desc", newsSingleData.getNewsDescription());
                i.putExtra("list_date", newsSingleData.getNewsDate());
                i.putExtra("list_image", newsSingleData.getNewsImage());
                mContext.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount(){
        return newsList.size();
    }

}
