/*
 * Shows one news item received through intent extras: the title in a collapsing toolbar and a
 * title view, the description split across two text blocks, the date, a fixed source label and a
 * cover image loaded with Picasso. A banner ad is requested at start and stays hidden until it
 * loads. Pressing back or choosing any options item closes the screen.
 */
package selvotec.com.cricketzone.layout.layout.newsFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import selvotec.com.cricketzone.R;

public class NewsDetailsActivity extends AppCompatActivity {

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);

        loadAd();

        // toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar is non-null
        // here; the up arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Keys match those set by NewsAdapter; every extra is read as a String.
        Intent intent = getIntent();
        String link = intent.getStringExtra("link");
        String list_title = intent.getStringExtra("list_title");
        String list_desc = intent.getStringExtra("list_desc");
        String list_date = intent.getStringExtra("list_date");
        String list_image = intent.getStringExtra("list_image");

        ImageView cover = (ImageView) findViewById(R.id.image);
        TextView title = (TextView) findViewById(R.id.title);
        TextView description_1 = (TextView) findViewById(R.id.description1);
        TextView description_2 = (TextView) findViewById(R.id.description2);

        TextView source = (TextView) findViewById(R.id.source);
        TextView date = (TextView) findViewById(R.id.date);

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle(list_title);

        title.setText(list_title);
        // The first two paragraphs go to the first text block, the rest to the second
        String news_one = "", news_two = "";
        // Precondition: list_desc must be non-null. \r\n is tried first so a Windows line ending
        // counts as one break, not two. Trailing empty pieces are dropped by split, but blank
        // lines in the middle stay as empty entries. Example: "A\r\nB\nC\rD" gives four pieces, so
        // news_one is "A\n\nB" and news_two is "C\n\nD".
        String[] news_desc_split = list_desc.split("\r\n|\r|\n");
        int news_desc_split_len = news_desc_split.length;
        // With one or two pieces, everything goes to news_one and news_two stays empty.
        if (news_desc_split_len > 2) {
            for (int i = 0; i < 2; i++) {
                if (i != 0) {
                    // Pieces are trimmed and rejoined with a blank line between them; the first
                    // piece of each block gets no leading separator.
                    news_one += "\n\n" + news_desc_split[i].trim();
                } else {
                    news_one += news_desc_split[i].trim();
                }
            }
            for (int i = 2; i < news_desc_split_len; i++) {
                if (i != 2) {
                    news_two += "\n\n" + news_desc_split[i].trim();
                } else {
                    news_two += news_desc_split[i].trim();
                }
            }
        } else {
            for (int i = 0; i < news_desc_split_len; i++) {
                if (i != 0) {
                    news_one += "\n\n" + news_desc_split[i].trim();
                } else {
                    news_one += news_desc_split[i].trim();
                }
            }
        }

        description_1.setText(news_one);
        description_2.setText(news_two);
        date.setText(list_date);
        // A constant label; no extra supplies the source.
        source.setText("Sports News");

        // Both branches resize to 350x300 and fall back to the bundled drawable; an empty string
        // means there is no remote image to fetch.
        if (list_image.isEmpty()) {
            Picasso.with(getApplicationContext())
                    .load(R.drawable.news1)
                    .resize(350, 300)
                    .placeholder(R.drawable.news1).error(R.drawable.news1)
                    .into(cover);
        } else {
            Picasso.with(getApplicationContext())
                    .load(list_image)
                    .resize(350, 300)
                    .placeholder(R.drawable.news1).error(R.drawable.news1)
                    .into(cover);
        }


    }

    /**
     * The view is set to GONE right after the request, so no empty banner space shows until
     * onAdLoaded makes it visible.
     */
    private void loadAd() {
        mAdView = (AdView) findViewById(R.id.adViewNews);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setVisibility(View.GONE);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load calls loadAd again, which sends a fresh request, hides the view
                // again and attaches a new listener.
                loadAd();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles every menu item, including the up arrow, by closing the activity; returning true
        // marks the selection as consumed.
        this.finish();
        return true;
    }
}
