package selvotec.com.cricketzone.utils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;

/**
 * Sends GET requests through one request queue of its own, which needs no Context. Answers arrive
 * on the main thread.
 */
public class RequestHelper {

    public interface VolleyCallback {
        void onSuccess(String result);

        void error(String error);
    }

    private static RequestQueue requestQueue;

    /** The one queue that the app's requests go through, made on the first. */
    public static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    public static void RequestGET(final VolleyCallback callback, String url) {
        getRequestQueue().add(new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        callback.onSuccess(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.error(String.valueOf(error));
            }
        }));
    }
}
