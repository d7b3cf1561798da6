/*
 * Carries one ranking row as five strings set once by the constructor; rank and rating stay text,
 * so nothing here parses or range-checks them.
 */
package selvotec.com.cricketzone.layout.layout.rankingFragment;

/**
 * One row of the ranking list.
 */
public class RankingModel {
    private String rank;
    private String playerName;
    private String image;
    private String team;
    private String rating;

    /**
     * Arguments are stored in the order rank, player name, image, team, rating, and callers must
     * match that order since all five share one type.
     */
    public RankingModel(String rank, String playerName, String image, String team, String rating) {
        this.rank = rank;
        this.playerName = playerName;
        this.image = image;
        this.team = team;
        this.rating = rating;
    }

    public String getRank() {
        return rank;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getTeam() {
        return team;
    }

    public String getRating() {
        return rating;
    }
}
