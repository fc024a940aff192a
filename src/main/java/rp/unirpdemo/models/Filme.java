package rp.unirpdemo.models;

import java.io.Serializable;

/** A movie of the panel (get_vod_streams). */
public class Filme implements Serializable {
    private final String id;
    private final String nome;
    private final String capaUrl;
    private final String categoryId;
    private final String containerExtension;
    private final String directSourceUrl;
    private String sinopse;
    private String tmdbId;

    public Filme(String id, String nome, String capaUrl, String categoryId, String containerExtension,
                 String directSourceUrl, String sinopse, String tmdbId) {
        this.id = id;
        this.nome = nome;
        this.capaUrl = capaUrl;
        this.categoryId = categoryId;
        this.containerExtension = containerExtension;
        this.directSourceUrl = directSourceUrl;
        this.sinopse = sinopse;
        this.tmdbId = tmdbId;
    }

    public String getId() { return id; }
    public String getNome() { return nome; }
    public String getCapaUrl() { return capaUrl; }
    public String getCategoryId() { return categoryId; }
    public String getContainerExtension() { return containerExtension; }
    public String getDirectSourceUrl() { return directSourceUrl; }
    public String getSinopse() { return sinopse; }
    public void setSinopse(String sinopse) { this.sinopse = sinopse; }
    public String getTmdbId() { return tmdbId; }
    public void setTmdbId(String tmdbId) { this.tmdbId = tmdbId; }
}
