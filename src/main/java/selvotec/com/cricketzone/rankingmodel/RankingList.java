/*
 * Holds one ranking entry as seven strings, each with a getter and a setter and no checks, so any
 * field may be null. The fields match the keys that the ranking fragment reads from each JSON
 * item. Match type and cricketer type are the two values that fragment filters on.
 */
package selvotec.com.cricketzone.rankingmodel;

public class RankingList {
    private String rank;
    private String cricketerName;
    private String cricketerTeam;
    private String cricketerRating;
    private String cricketerImage;
    private String matchType;
    private String cricketerType;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getCricketerName() {
        return cricketerName;
    }

    public void setCricketerName(String cricketerName) {
        this.cricketerName = cricketerName;
    }

    public String getCricketerTeam() {
        return cricketerTeam;
    }

    public void setCricketerTeam(String cricketerTeam) {
        this.cricketerTeam = cricketerTeam;
    }

    public String getCricketerRating() {
        return cricketerRating;
    }

    public void setCricketerRating(String cricketerRating) {
        this.cricketerRating = cricketerRating;
    }

    public String getCricketerImage() {
        return cricketerImage;
    }

    public void setCricketerImage(String cricketerImage) {
        this.cricketerImage = cricketerImage;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getCricketerType() {
        return cricketerType;
    }

    public void setCricketerType(String cricketerType) {
        this.cricketerType = cricketerType;
    }

    /**
     * Prints every field by name with its value in single quotes. A null field prints as the word
     * null, for example rank='1', cricketerName='null'.
     */
    @Override
    public String toString() {
        return "RankingList{" +
                "rank='" + rank + '\'' +
                ", cricketerName='" + cricketerName + '\'' +
                ", cricketerTeam='" + cricketerTeam + '\'' +
                ", cricketerRating='" + cricketerRating + '\'' +
                ", cricketerImage='" + cricketerImage + '\'' +
                ", matchType='" + matchType + '\'' +
                ", cricketerType='" + cricketerType + '\'' +
                '}';
    }
}
