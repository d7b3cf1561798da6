/*
 * Answers whether the device currently has a connected network, judged from the
 * ConnectivityManager's active network.
 */
package selvotec.com.cricketzone.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Helper {

    /**
     * True when the device has a connected network.
     */
    public static boolean checkInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, so the null check must
        // come first; a network that is present but not connected also yields false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
