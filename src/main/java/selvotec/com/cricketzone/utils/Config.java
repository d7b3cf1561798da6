package selvotec.com.cricketzone.utils;

public class Config {

    public static final String API_BASE_URL = "http://static.cricinfo.com/rss/livescores.xml";

    // Ranking Json Shared Pref
    public static final String JSON_RESPONSE = "JSON_RESPONSE";
    /**
     * Preferences file name; JSON_RESPONSE is the key stored inside it.
     */
    public static final String PREF_NAME = "PREF_VALUES";
}
