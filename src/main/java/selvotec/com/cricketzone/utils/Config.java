package selvotec.com.cricketzone.utils;

public class Config {

    public static final String API_BASE_URL = "http://static.cricinfo.com/rss/livescores.xml";

    // Feed addresses; a run or a test points them at another server with these system properties.
    public static String liveMatchesUrl() {
        return System.getProperty("cricketzone.liveMatchesUrl", "https://synd.cricbuzz.com/j2me/1.0/livematches.xml");
    }

    public static String newsUrl() {
        return System.getProperty("cricketzone.newsUrl", "http://shortnews.newsfeed.example/api/sport-news/USA/Sports");
    }

    public static String rankingUrl() {
        return System.getProperty("cricketzone.rankingUrl", "http://rankings.newsfeed.example/cricket/player-rankings");
    }

    // Ranking Json Shared Pref
    public static final String JSON_RESPONSE = "JSON_RESPONSE";
    /**
     * Preferences file name; JSON_RESPONSE is the key stored inside it.
     */
    public static final String PREF_NAME = "PREF_VALUES";
}
