package rp.unirpdemo.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** An episode of a series (get_series_info "episodes"; VodPlayerActivity reads it with Gson, under the panel's keys). */
public class Episode implements Serializable {
    private String id;
    @SerializedName("episode_num")
    private int episodeNum;
    private String title;
    @SerializedName("container_extension")
    private String containerExtension;
    private String added;
    private int season;
    private String directSource;
    private String plot;
    private String rating;
    private String releasedate;
    private String duration;
    private String episodeThumbnail;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getEpisodeNum() { return episodeNum; }
    public void setEpisodeNum(int episodeNum) { this.episodeNum = episodeNum; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContainerExtension() { return containerExtension; }
    public void setContainerExtension(String containerExtension) { this.containerExtension = containerExtension; }
    public void setAdded(String added) { this.added = added; }
    public int getSeason() { return season; }
    public void setSeason(int season) { this.season = season; }
    public void setDirectSource(String directSource) { this.directSource = directSource; }
    public String getPlot() { return plot; }
    public void setPlot(String plot) { this.plot = plot; }
    public String getRating() { return rating; }
    public void setRating(String rating) { this.rating = rating; }
    public void setReleasedate(String releasedate) { this.releasedate = releasedate; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public String getEpisodeThumbnail() { return episodeThumbnail; }
    public void setEpisodeThumbnail(String episodeThumbnail) { this.episodeThumbnail = episodeThumbnail; }
}
