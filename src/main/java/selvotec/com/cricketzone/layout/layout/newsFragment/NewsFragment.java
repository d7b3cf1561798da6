/*
 * Fragment whose view is a single-column RecyclerView of news. On creation it makes an empty list
 * shared with a NewsAdapter and, when Helper.checkInternet reports a connection, fetches JSON from
 * Config.newsUrl() through Volley. Each object in the response's "news" array becomes a NewsModel
 * through saveIntoModel, which appends it and refreshes the adapter. requestNews parses an "items"
 * array the same way through RequestHelper. Server errors are reported with a toast.
 */
package selvotec.com.cricketzone.layout.layout.newsFragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selvotec.com.cricketzone.R;
import selvotec.com.cricketzone.utils.Config;
import selvotec.com.cricketzone.utils.Helper;
import selvotec.com.cricketzone.utils.NewsFormatClass;
import selvotec.com.cricketzone.utils.RequestHelper;

public class NewsFragment extends Fragment {
    /**
     * The same list instance is handed to the adapter; saveIntoModel appends to it from the
     * response callbacks.
     */
    private List<NewsModel> newsList;
    private List<NewsModel> newsModel;
    private RecyclerView recyclerView;
    private NewsAdapter newsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        // The inflated layout's root is itself the RecyclerView, so it is cast directly and
        // returned as the fragment's view.
        recyclerView = (RecyclerView) inflater.inflate(R.layout.recycler_view, container, false);
        newsList = new ArrayList<>();
        newsAdapter = new NewsAdapter(getContext(),newsList);

        // A GridLayoutManager with span count 1 lays rows out as a single column.
        final RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(newsAdapter);

        // Without a connection, only a toast is shown and the list stays empty.
        if (Helper.checkInternet(getContext())) {
            getNews();
        } else {
            Toast.makeText(getContext(), "Internet is not available", Toast.LENGTH_SHORT).show();
        }
        return recyclerView;
    }

    private void requestNews(String requestURL) {
        // One-element arrays let the anonymous callback assign values while the captured
        // references stay final; each loop pass overwrites them before saveIntoModel.
        final String[] title = new String[1];
        final String[] pubDate = new String[1];
        final String[] description = new String[1];
        final String[] link = new String[1];
        final String[] thumbnail = new String[1];

        // Round-trips the URL through Uri to get its string form.
        String getRequestUrl = Uri.parse(requestURL).buildUpon().build().toString();
        RequestHelper.RequestGET(new RequestHelper.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject newsJson = new JSONObject(result);

                    // Expects a top-level "items" array; getString throws on a missing key, which
                    // ends the loop, and items added before that stay in the list.
                    JSONArray newsArray = newsJson.getJSONArray("items");
                    for (int k = 0; k < newsArray.length(); k++) {
                        JSONObject newsObject = newsArray.getJSONObject(k);

                        title[0] = newsObject.getString("title");
                        pubDate[0] = newsObject.getString("pubDate");
                        description[0] = newsObject.getString("description");
                        link[0] = newsObject.getString("link");
                        thumbnail[0] = newsObject.getString("thumbnail");

                        saveIntoModel(title[0], pubDate[0], description[0], link[0], thumbnail[0]);
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void error(String error) {
                Toast.makeText(getContext(), "Server Response Error", Toast.LENGTH_LONG).show();
            }
        }, getRequestUrl);
    }

    public void getNews() {
        String url = Config.newsUrl();
        final String[] image_url = new String[1];
        final String[] newsHeadline = new String[1];
        final String[] news_category = new String[1];
        final String[] news_description = new String[1];
        final String[] news_id = new String[1];
        final String[] news_language = new String[1];
        final String[] news_paper_name = new String[1];
        final String[] news_source_url = new String[1];
        final String[] news_source = new String[1];
        final String[] updated_at = new String[1];

        // Volley delivers onResponse and onErrorResponse on the main thread, so the list and
        // adapter are updated from there.
        StringRequest newsRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject newsJson = new JSONObject(response);
                            // Expects a top-level "news" array, and every key read below must be
                            // present in each object.
                            JSONArray newsArray = newsJson.getJSONArray("news");

                            for (int k = 0; k < newsArray.length(); k++) {

                                JSONObject newsObject = newsArray.getJSONObject(k);
                                image_url[0] = newsObject.getString("news_image");
                                newsHeadline[0] = newsObject.getString("news_headline");
                                news_description[0] = newsObject.getString("news_description");
                                updated_at[0] = newsObject.getString("updated_at");

                                news_language[0] = newsObject.getString("news_language");
                                news_id[0] = newsObject.getString("news_id");
                                news_category[0] = newsObject.getString("news_category");
                                news_source_url[0] = newsObject.getString("news_source_url");
                                news_paper_name[0] = newsObject.getString("news_paper_name");

                                // The paper name is passed into saveIntoModel's link slot, so
                                // NewsAdapter later sends it as the "link" extra; updated_at fills
                                // the pubDate slot.
                                news_source[0] = news_paper_name[0];

                                news_description[0] = NewsFormatClass.newsFormat(news_description[0]);

                                saveIntoModel(newsHeadline[0], updated_at[0], news_description[0], news_source[0], image_url[0]);
                            }

                        } catch (JSONException e) {
                            // A parse failure is only logged; items already added before it remain
                            // shown.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // getContext returns null once the fragment is detached, so the toast is shown
                // only while the fragment is added.
                if (isAdded()) {
                    Toast.makeText(getContext(), "Server Response Error", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Add the request to the RequestQueue.
        RequestHelper.getRequestQueue().add(newsRequest);
    }

    /**
     * Argument order is title, pubDate, description, link, thumbnail. notifyDataSetChanged runs
     * once per item, so a response of n items rebinds all visible rows n times.
     */
    private void saveIntoModel(String title, String pubDate, String des, String link, String thumbnail) {
        NewsModel newsItem = new NewsModel(title, pubDate, des, link, thumbnail);
        newsList.add(newsItem);
        newsAdapter.notifyDataSetChanged();
    }
}
