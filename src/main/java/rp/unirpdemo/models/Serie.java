package rp.unirpdemo.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A series of the panel (get_series, and the "info" of get_series_info, read with Gson). */
public class Serie implements Serializable {
    @SerializedName("series_id")
    private String id;
    private String name;
    @SerializedName("cover")
    private String streamIcon;
    @SerializedName("backdrop_path")
    private Object posterPath;
    private String plot;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("tmdb")
    private String tmdbId;
    private String rating;
    private String genre;
    private String director;
    private String cast;
    @SerializedName("releaseDate")
    private String releaseDate;
    @SerializedName("episode_run_time")
    private String durationSecs;
    @SerializedName("youtube_trailer")
    private String youtubeTrailer;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNome() { return name; }
    public String getCapaUrl() { return streamIcon; }
    public void setStreamIcon(String streamIcon) { this.streamIcon = streamIcon; }
    /** The first backdrop image, where the panel gives one. */
    public String getPosterPath() {
        if (posterPath instanceof java.util.List && !((java.util.List<?>) posterPath).isEmpty()) {
            return String.valueOf(((java.util.List<?>) posterPath).get(0));
        }
        return posterPath instanceof String ? (String) posterPath : null;
    }
    public String getPlot() { return plot; }
    public void setPlot(String plot) { this.plot = plot; }
    public String getSinopse() { return plot; }
    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getTmdbId() { return tmdbId; }
    public void setTmdbId(String tmdbId) { this.tmdbId = tmdbId; }
    public String getRating() { return rating; }
    public void setRating(String rating) { this.rating = rating; }
    public String getGenre() { return genre; }
    public void setGenre(String genre) { this.genre = genre; }
    public String getDirector() { return director; }
    public void setDirector(String director) { this.director = director; }
    public String getCast() { return cast; }
    public void setCast(String cast) { this.cast = cast; }
    public String getReleaseDate() { return releaseDate; }
    public void setReleaseDate(String releaseDate) { this.releaseDate = releaseDate; }
    public String getDurationSecs() { return durationSecs; }
    public void setDurationSecs(String durationSecs) { this.durationSecs = durationSecs; }
    public String getYoutubeTrailer() { return youtubeTrailer; }
    public void setYoutubeTrailer(String youtubeTrailer) { this.youtubeTrailer = youtubeTrailer; }
}
