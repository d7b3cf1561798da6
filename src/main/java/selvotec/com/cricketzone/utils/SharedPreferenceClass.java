/*
 * Saves and reads the ranking JSON string in the private PREF_VALUES preferences under the
 * JSON_RESPONSE key.
 */
package selvotec.com.cricketzone.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceClass {
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    /**
     * One editor is created here and reused by every save, and apply writes to disk in the
     * background.
     */
    @SuppressLint("CommitPrefEdits")
    public SharedPreferenceClass(Context context) {
        sharedPreferences = context.getSharedPreferences(Config.PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void saveRankingJson(String jsonResponse) {
        editor.putString(Config.JSON_RESPONSE, jsonResponse);
        editor.apply();
    }

    /**
     * Returns null until a response has been saved.
     */
    public String getRankingJson() {
        return sharedPreferences.getString(Config.JSON_RESPONSE, null);
    }

}
