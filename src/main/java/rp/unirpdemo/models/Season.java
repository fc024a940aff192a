package rp.unirpdemo.models;

import java.io.Serializable;
import java.util.List;

public class Season implements Serializable {
    private final int seasonNum;
    private final String name;
    private final List<Episode> episodes;

    public Season(int seasonNum, String name, List<Episode> episodes) {
        this.seasonNum = seasonNum;
        this.name = name;
        this.episodes = episodes;
    }

    public int getSeasonNum() { return seasonNum; }
    public String getName() { return name; }
    public List<Episode> getEpisodes() { return episodes; }
}
