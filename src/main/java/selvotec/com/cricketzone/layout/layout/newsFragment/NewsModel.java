/*
 * Carries one news item as five strings, fixed by the constructor and exposed only through
 * getters, so an instance never changes after it is built.
 */
package selvotec.com.cricketzone.layout.layout.newsFragment;

/**
 * One news item as NewsFragment parses it.
 */
public class NewsModel {
    private String newsTitle;
    private String newsDate;
    private String newsDescription;
    private String link;
    private String newsImage;

    /**
     * Arguments land in the fields of the same name, in the given order. None is checked, so null
     * or empty values pass straight through to the getters.
     */
    public NewsModel(String newsTitle, String newsDate, String newsDescription, String link, String newsImage) {
        this.newsTitle = newsTitle;
        this.newsDate = newsDate;
        this.newsDescription = newsDescription;
        this.link = link;
        this.newsImage = newsImage;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsDate() {
        return newsDate;
    }

    public String getNewsDescription() {
        return newsDescription;
    }

    public String getLink() {
        return link;
    }

    public String getNewsImage() {
        return newsImage;
    }
}
