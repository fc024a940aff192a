package rp.unirpdemo.models;

import java.io.Serializable;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A live channel of the panel. */
public class Canal implements Serializable {
    private static final Pattern QUALITY = Pattern.compile("^(.*?)[\\s\\-|\\[(]*\\b(4K|UHD|FHD|HD|SD|H265|HEVC)\\b[\\])]*\\s*$", Pattern.CASE_INSENSITIVE);

    private final String id;
    private final String nome;
    private final String streamUrl;
    private final String icone;
    private final String epgChannelId;
    private final String categoryId;

    public Canal(String id, String nome, String streamUrl, String icone, String epgChannelId, String categoryId) {
        this.id = id;
        this.nome = nome;
        this.streamUrl = streamUrl;
        this.icone = icone;
        this.epgChannelId = epgChannelId;
        this.categoryId = categoryId;
    }

    public String getId() { return id; }
    public String getNome() { return nome; }
    public String getStreamUrl() { return streamUrl; }
    public String getIcone() { return icone; }
    public String getEpgChannelId() { return epgChannelId; }
    public String getCategoryId() { return categoryId; }

    /** The name without its quality mark: "Globo HD" and "Globo FHD" are one channel in two qualities. */
    public String getNomeBaseCanal() {
        if (nome == null) return null;
        Matcher m = QUALITY.matcher(nome.trim());
        return m.matches() ? m.group(1).trim() : nome.trim();
    }

    /** The quality mark at the end of the name (SD when there is none). */
    public String getQualidade() {
        if (nome == null) return "SD";
        Matcher m = QUALITY.matcher(nome.trim());
        return m.matches() ? m.group(2).toUpperCase(Locale.ROOT) : "SD";
    }
}
