/*
 * Looks up a YouTube video key for a title's trailer on TMDB in the background, then enables or
 * disables the host activity's trailer button with that key. The constructor fixes the host, the
 * title and taskMode. execute then passes an ID and a media type. doInBackground tries the ID's
 * videos endpoint first and falls back to a title search, and onPostExecute hands the resulting
 * key to the host. taskMode picks the host activity class, the search endpoint and which of the
 * four key-picking helpers runs; all four helpers rank videos the same way.
 */
package rp.unirpdemo;


import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import app.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.LogHelper;

public final class TrailerFetchTask extends AsyncTask {
    /**
     * Filled from the second execute argument inside doInBackground and used as the path segment
     * before the ID in every videos URL, so it stays null until the background work starts.
     */
    public String mediaType;
    public final String title;
    /**
     * Cast in onPostExecute to a concrete activity class chosen by taskMode; a host of any other
     * class makes that cast throw ClassCastException.
     */
    public final BaseActivity host;
    /**
     * Modes 0 and 1 search movies by title, while mode 2 and any other value search TV; each value
     * also selects its own key helper, log tag and host class.
     */
    public final int taskMode;

    /**
     * Construtor da AsyncTask.
     * Serve para setar o destino do onPostExecute().
     * @param dest Activity de destino.
     * @param title Título usado na busca por nome.
     * @param taskMode Tipo de AsyncTask que será usada.
     */
    public TrailerFetchTask(BaseActivity dest, String title, int taskMode) {
        this.taskMode = taskMode;
        this.host = dest;
        this.title = title;
    }

    /**
     * Picks one key from a TMDB videos results array, looking only at entries whose site is
     * exactly YouTube. The first entry typed Trailer, in any case, wins at once. Otherwise the
     * first Teaser is returned, and failing that the first other YouTube entry. For example,
     * [YouTube Clip a, YouTube Teaser b, Vimeo Trailer c] yields b, because the Vimeo entry is
     * ignored. The result is null for an empty array or one with no YouTube entries. Throws
     * JSONException if an element is not an object.
     */
    public static String findMovieTrailerKey(JSONArray results) throws JSONException {
        String trailerKey = null;
        String teaserKey = null;
        
        // Procura por Trailer primeiro
        for (int i = 0; i < results.length(); ++i) {
            JSONObject video = results.getJSONObject(i);
            String site = video.optString("site");
            String type = video.optString("type");
            String key = video.optString("key");
            
            if ("YouTube".equals(site)) {
                if ("Trailer".equalsIgnoreCase(type)) {
                    // optString gives an empty string for a missing key field, so a keyless
                    // Trailer returns "" here, and onPostExecute treats that as no trailer.
                    return key; // Retorna imediatamente se encontrar um Trailer
                }
                // Only the first Teaser is kept here. A second Teaser fails this test and drops
                // into the branch below, where it becomes the last-resort key if none was stored
                // yet.
                if ("Teaser".equalsIgnoreCase(type) && teaserKey == null) {
                    teaserKey = key; // Guarda Teaser como backup
                } else if (trailerKey == null) {
                    trailerKey = key; // Guarda outros tipos como último recurso
                }
            }
        }
        
        // Se não encontrou Trailer, usa Teaser (backup)
        return teaserKey != null ? teaserKey : trailerKey;
    }

    /**
     * Applies exactly the same ranking as findMovieTrailerKey: a YouTube Trailer first, then the
     * first Teaser, then the first other YouTube entry. taskMode 1 uses this helper.
     */
    public static String findKidsTrailerKey(JSONArray results) throws JSONException {
        String trailerKey = null;
        String teaserKey = null;
        
        // Procura por Trailer primeiro
        for (int i = 0; i < results.length(); ++i) {
            JSONObject video = results.getJSONObject(i);
            String site = video.optString("site");
            String type = video.optString("type");
            String key = video.optString("key");
            
            if ("YouTube".equals(site)) {
                if ("Trailer".equalsIgnoreCase(type)) {
                    return key; // Retorna imediatamente se encontrar um Trailer
                }
                if ("Teaser".equalsIgnoreCase(type) && teaserKey == null) {
                    teaserKey = key; // Guarda Teaser como backup
                } else if (trailerKey == null) {
                    trailerKey = key; // Guarda outros tipos como último recurso
                }
            }
        }
        
        // Se não encontrou Trailer, usa Teaser (backup)
        return teaserKey != null ? teaserKey : trailerKey;
    }

    /**
     * Same ranking as findMovieTrailerKey, used by taskMode 2 for both its ID lookup and its
     * title-search candidates.
     */
    public static String findNovelaTrailerKey(JSONArray results) throws JSONException {
        String trailerKey = null;
        String teaserKey = null;
        
        for (int i = 0; i < results.length(); ++i) {
            JSONObject video = results.getJSONObject(i);
            String site = video.optString("site");
            String type = video.optString("type");
            String key = video.optString("key");
            
            if ("YouTube".equals(site)) {
                if ("Trailer".equalsIgnoreCase(type)) {
                    return key;
                }
                if ("Teaser".equalsIgnoreCase(type) && teaserKey == null) {
                    teaserKey = key;
                } else if (trailerKey == null) {
                    trailerKey = key;
                }
            }
        }
        
        return teaserKey != null ? teaserKey : trailerKey;
    }

    /**
     * Same ranking again, used by every taskMode other than 0, 1 and 2.
     */
    public static String findSerieTrailerKey(JSONArray results) throws JSONException {
        String trailerKey = null;
        String teaserKey = null;
        
        // Procura por Trailer primeiro
        for (int i = 0; i < results.length(); ++i) {
            JSONObject video = results.getJSONObject(i);
            String site = video.optString("site");
            String type = video.optString("type");
            String key = video.optString("key");
            
            if ("YouTube".equals(site)) {
                if ("Trailer".equalsIgnoreCase(type)) {
                    return key; // Retorna imediatamente se encontrar um Trailer
                }
                if ("Teaser".equalsIgnoreCase(type) && teaserKey == null) {
                    teaserKey = key; // Guarda Teaser como backup
                } else if (trailerKey == null) {
                    trailerKey = key; // Guarda outros tipos como último recurso
                }
            }
        }
        
        // Se não encontrou Trailer, usa Teaser (backup)
        return teaserKey != null ? teaserKey : trailerKey;
    }

    private final void noOp() {}

    /**
     * Runs off the UI thread and returns either a video key String or null, which AsyncTask then
     * passes to onPostExecute. It expects two arguments, params[0] an ID and params[1] the media
     * type; fewer than two throws ArrayIndexOutOfBoundsException before any request is made. Each
     * mode first asks the ID's videos endpoint. If that yields no key and a title was given, it
     * searches by title and tries the videos of each exact match in turn.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        // Arrays.copyOf into a String[] throws ArrayStoreException if any element is not a String,
        // so each argument must be a String or null.
        params = java.util.Arrays.copyOf(params, params.length, String[].class); // execute(id) on the raw type hands an Object[]
        switch (this.taskMode) {
            case 0: {
                String idFilme = ((String[]) params)[0];
                this.mediaType = ((String[]) params)[1];
                
                // Tentar buscar por ID primeiro
                if (idFilme != null && !idFilme.isEmpty() && !idFilme.equals("null") && !idFilme.equals("0")) {
                    // mediaType and the ID go into the path as given, with no encoding, so they
                    // must already be plain path text.
                    String urlVideos = "https://api.themoviedb.org/3/" + this.mediaType + "/" + idFilme + "/videos?api_key=YOUR_TMDB_API_KEY&language=pt-BR";
                    try {
                        String jsonStringVideos = network.ExecutorHolder.fetch(urlVideos);
                        JSONObject rootVideos = new JSONObject(jsonStringVideos);
                        // A body carrying status_code 34 is only logged. No key is returned, and
                        // control falls through to the title search.
                        if (rootVideos.has("status_code") && rootVideos.getInt("status_code") == 34) {
                            Log.w("FetchTrailerTask", "TMDB API retornou erro 34: " + rootVideos.optString("status_message"));
                        } else {
                            // A body without a results array also falls through to the title
                            // search, as does a null key from the helper.
                            JSONArray results = rootVideos.optJSONArray("results");
                            if (results != null) {
                                String trailerKey = findMovieTrailerKey(results);
                                if (trailerKey != null) return trailerKey;
                            }
                        }
                    } catch (Exception e) {
                        // Any failure in the ID lookup is logged and swallowed, whether from the
                        // network, the parse or the helper, so the title search still runs.
                        LogHelper.logError(e, LogHelper.concat("Erro ao buscar trailer por TMDB ID (", idFilme, "): "), "FetchTrailerTask");
                    }
                }
                // --- Fallback: buscar por nome ---
                if (this.title != null && !this.title.isEmpty()) {
                    String tituloBase = this.title;
                    String anoExtraido = null;
                    // Remove o (ano) do fim do título, aceitando espaço antes
                    java.util.regex.Pattern pGeral = java.util.regex.Pattern.compile("\\s*\\(\\d{4}\\)\\s*$");
                    java.util.regex.Matcher mGeral = pGeral.matcher(tituloBase);
                    if (mGeral.find()) {
                        tituloBase = mGeral.replaceAll("").trim();
                    }
                    // Extrair ano do título original (mesmo que o padrão geral não tenha removido)
                    java.util.regex.Pattern pAno = java.util.regex.Pattern.compile("\\((\\d{4})\\)$");
                    java.util.regex.Matcher mAno = pAno.matcher(this.title);
                    if (mAno.find()) {
                        anoExtraido = mAno.group(1);
                    }
                    // Uri.encode percent-encodes the query. When a year was found,
                    // primary_release_year narrows the search. Modes 0 and 1 both use this movie
                    // search endpoint.
                    String urlBuscaNome = "https://api.themoviedb.org/3/search/movie?api_key=YOUR_TMDB_API_KEY&query=" + Uri.encode(tituloBase) + "&language=pt-BR";
                    if (anoExtraido != null) {
                        urlBuscaNome += "&primary_release_year=" + anoExtraido;
                    }
                    try {
                        String jsonStringNome = network.ExecutorHolder.fetch(urlBuscaNome);
                        JSONObject rootNome = new JSONObject(jsonStringNome);
                        JSONArray resultsNome = rootNome.optJSONArray("results");
                        // Results are scanned in the order returned. Each candidate that passes
                        // the title and year tests gets its own videos request, until one yields a
                        // key.
                        if (resultsNome != null && resultsNome.length() > 0) {
                            for (int i = 0; i < resultsNome.length(); ++i) {
                                JSONObject obj = resultsNome.getJSONObject(i);
                                String tmdbId = obj.optString("id");
                                String tmdbTitle = obj.optString("title");
                                String tmdbOriginalTitle = obj.optString("original_title");
                                String tmdbDate = obj.optString("release_date");
                                // A release_date of "1999-03-31" gives 1999. A missing or short
                                // date gives null, which fails the year test whenever a year was
                                // extracted.
                                String tmdbYear = (tmdbDate != null && tmdbDate.length() >= 4) ? tmdbDate.substring(0, 4) : null;
                                // The title must equal the stripped title or the original title
                                // ignoring case, not just contain it, so "Matrix" does not match
                                // "The Matrix".
                                boolean titleMatch = tituloBase.equalsIgnoreCase(tmdbTitle) || tituloBase.equalsIgnoreCase(tmdbOriginalTitle);
                                // With no year in the title, any year is accepted, including a
                                // missing one.
                                boolean yearMatch = (anoExtraido == null) || (tmdbYear != null && anoExtraido.equals(tmdbYear));
                                if (titleMatch && yearMatch) {
                                    // The candidate's id, read as a string, replaces the input ID
                                    // in the same videos URL pattern with the same mediaType.
                                    String urlVideosFallback = "https://api.themoviedb.org/3/" + this.mediaType + "/" + tmdbId + "/videos?api_key=YOUR_TMDB_API_KEY&language=pt-BR";
                                    // A failing request or parse here jumps to the catch below and
                                    // abandons the remaining candidates.
                                    String jsonStringVideosFallback = network.ExecutorHolder.fetch(urlVideosFallback);
                                    JSONObject rootVideosFallback = new JSONObject(jsonStringVideosFallback);
                                    JSONArray resultsFallback = rootVideosFallback.optJSONArray("results");
                                    if (resultsFallback != null) {
                                        String trailerKey = findMovieTrailerKey(resultsFallback);
                                        if (trailerKey != null) return trailerKey;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogHelper.logError(e, new StringBuilder("Erro ao buscar TMDB ID por nome ou trailer por nome: "), "FetchTrailerTask");
                    }
                }
                // Reached when neither the ID lookup nor any candidate produced a key;
                // onPostExecute then disables the button.
                return null;
            }
            // Same two-stage flow as mode 0, including the movie title search, but keys are picked
            // by findKidsTrailerKey and logs use the Kids tag.
            case 1: {
                String idCategoria = ((String[]) params)[0];
                this.mediaType = ((String[]) params)[1];
                
                // Tentar buscar por ID primeiro
                if (idCategoria != null && !idCategoria.isEmpty() && !idCategoria.equals("null") && !idCategoria.equals("0")) {
                    String urlVideos = "https://api.themoviedb.org/3/" + this.mediaType + "/" + idCategoria + "/videos?api_key=YOUR_TMDB_API_KEY&language=pt-BR";
                    try {
                        String jsonStringVideos = network.ExecutorHolder.fetch(urlVideos);
                        JSONObject rootVideos = new JSONObject(jsonStringVideos);
                        if (rootVideos.has("status_code") && rootVideos.getInt("status_code") == 34) {
                            Log.w("FetchTrailerTaskKids", "TMDB API retornou erro 34: " + rootVideos.optString("status_message"));
                        } else {
                            JSONArray results = rootVideos.optJSONArray("results");
                            if (results != null) {
                                String trailerKey = findKidsTrailerKey(results);
                                if (trailerKey != null) return trailerKey;
                            }
                        }
                    } catch (Exception e) {
                        LogHelper.logError(e, LogHelper.concat("Erro ao buscar trailer por TMDB ID (", idCategoria, "): "), "FetchTrailerTaskKids");
                    }
                }
                // --- Fallback: buscar por nome ---
                if (this.title != null && !this.title.isEmpty()) {
                    String tituloBase = this.title;
                    String anoExtraido = null;
                    // Remove o (ano) do fim do título, aceitando espaço antes
                    java.util.regex.Pattern pGeral = java.util.regex.Pattern.compile("\\s*\\(\\d{4}\\)\\s*$");
                    java.util.regex.Matcher mGeral = pGeral.matcher(tituloBase);
                    if (mGeral.find()) {
                        tituloBase = mGeral.replaceAll("").trim();
                    }
                    java.util.regex.Pattern pAno = java.util.regex.Pattern.compile("\\((\\d{4})\\)$");
                    java.util.regex.Matcher mAno = pAno.matcher(this.title);
                    if (mAno.find()) {
                        anoExtraido = mAno.group(1);
                    }
                    String urlBuscaNome = "https://api.themoviedb.org/3/search/movie?api_key=YOUR_TMDB_API_KEY&query=" + Uri.encode(tituloBase) + "&language=pt-BR";
                    if (anoExtraido != null) {
                        urlBuscaNome += "&primary_release_year=" + anoExtraido;
                    }
                    try {
                        String jsonStringNome = network.ExecutorHolder.fetch(urlBuscaNome);
                        JSONObject rootNome = new JSONObject(jsonStringNome);
                        JSONArray resultsNome = rootNome.optJSONArray("results");
                        if (resultsNome != null && resultsNome.length() > 0) {
                            for (int i = 0; i < resultsNome.length(); ++i) {
                                JSONObject obj = resultsNome.getJSONObject(i);
                                String tmdbId = obj.optString("id");
                                String tmdbTitle = obj.optString("title");
                                String tmdbOriginalTitle = obj.optString("original_title");
                                String tmdbDate = obj.optString("release_date");
                                String tmdbYear = (tmdbDate != null && tmdbDate.length() >= 4) ? tmdbDate.substring(0, 4) : null;
                                boolean titleMatch = tituloBase.equalsIgnoreCase(tmdbTitle) || tituloBase.equalsIgnoreCase(tmdbOriginalTitle);
                                boolean yearMatch = (anoExtraido == null) || (tmdbYear != null && anoExtraido.equals(tmdbYear));
                                if (titleMatch && yearMatch) {
                                    String urlVideosFallback = "https://api.themoviedb.org/3/" + this.mediaType + "/" + tmdbId + "/videos?api_key=YOUR_TMDB_API_KEY&language=pt-BR";
                                    String jsonStringVideosFallback = network.ExecutorHolder.fetch(urlVideosFallback);
                                    JSONObject rootVideosFallback = new JSONObject(jsonStringVideosFallback);
                                    JSONArray resultsFallback = rootVideosFallback.optJSONArray("results");
                                    if (resultsFallback != null) {
                                        String trailerKey = findKidsTrailerKey(resultsFallback);
                                        if (trailerKey != null) return trailerKey;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogHelper.logError(e, new StringBuilder("Erro ao buscar TMDB ID por nome ou trailer por nome: "), "FetchTrailerTaskKids");
                    }
                }
                return null;
            }
            // Same two-stage flow as mode 0, with three differences. The ID check also rejects
            // "N/A". The title search hits the TV endpoint filtered by first_air_date_year.
            // Candidates are compared on name, original_name and first_air_date.
            case 2: {
                String playerArgument = ((String[]) params)[0];
                this.mediaType = ((String[]) params)[1];
                
                // Tentar buscar por ID primeiro
                if (playerArgument != null && !playerArgument.isEmpty() && !playerArgument.equals("null") && !playerArgument.equals("0") && !playerArgument.equalsIgnoreCase("N/A")) {
                    String urlVideos = "https://api.themoviedb.org/3/" + this.mediaType + "/" + playerArgument + "/videos?api_key=YOUR_TMDB_API_KEY&language=pt-BR";
                    try {
                        String jsonStringVideos = network.ExecutorHolder.fetch(urlVideos);
                        JSONObject rootVideos = new JSONObject(jsonStringVideos);
                        if (rootVideos.has("status_code") && rootVideos.getInt("status_code") == 34) {
                            Log.w("FetchTrailerTaskNovela", "TMDB API retornou erro 34: " + rootVideos.optString("status_message"));
                        } else {
                            JSONArray results = rootVideos.optJSONArray("results");
                            if (results != null) {
                                String trailerKey = findNovelaTrailerKey(results);
                                if (trailerKey != null) return trailerKey;
                            }
                        }
                    } catch (Exception e) {
                        LogHelper.logError(e, LogHelper.concat("Erro ao buscar trailer por TMDB ID (", playerArgument, "): "), "FetchTrailerTaskNovela");
                    }
                }
                // --- Fallback: buscar por nome ---
                if (this.title != null && !this.title.isEmpty()) {
                    String tituloBase = this.title;
                    String anoExtraido = null;
                    java.util.regex.Pattern pGeral = java.util.regex.Pattern.compile("\\s*\\(\\d{4}\\)\\s*$");
                    java.util.regex.Matcher mGeral = pGeral.matcher(tituloBase);
                    if (mGeral.find()) {
                        tituloBase = mGeral.replaceAll("").trim();
                    }
                    java.util.regex.Pattern pAno = java.util.regex.Pattern.compile("\\((\\d{4})\\)$");
                    java.util.regex.Matcher mAno = pAno.matcher(this.title);
                    if (mAno.find()) {
                        anoExtraido = mAno.group(1);
                    }
                    // For TV, the extracted year goes into first_air_date_year instead of
                    // primary_release_year.
                    String urlBuscaNome = "https://api.themoviedb.org/3/search/tv?api_key=YOUR_TMDB_API_KEY&query=" + Uri.encode(tituloBase) + "&language=pt-BR";
                    if (anoExtraido != null) {
                        urlBuscaNome += "&first_air_date_year=" + anoExtraido;
                    }
                    try {
                        String jsonStringNome = network.ExecutorHolder.fetch(urlBuscaNome);
                        JSONObject rootNome = new JSONObject(jsonStringNome);
                        JSONArray resultsNome = rootNome.optJSONArray("results");
                        if (resultsNome != null && resultsNome.length() > 0) {
                            for (int i = 0; i < resultsNome.length(); ++i) {
                                JSONObject obj = resultsNome.getJSONObject(i);
                                String tmdbId = obj.optString("id");
                                // TV results carry name and original_name in place of title and
                                // original_title, and first_air_date in place of release_date. The
                                // year is still the first four characters of that date.
                                String tmdbTitle = obj.optString("name");
                                String tmdbOriginalTitle = obj.optString("original_name");
                                String tmdbDate = obj.optString("first_air_date");
                                String tmdbYear = (tmdbDate != null && tmdbDate.length() >= 4) ? tmdbDate.substring(0, 4) : null;
                                boolean titleMatch = tituloBase.equalsIgnoreCase(tmdbTitle) || tituloBase.equalsIgnoreCase(tmdbOriginalTitle);
                                boolean yearMatch = (anoExtraido == null) || (tmdbYear != null && anoExtraido.equals(tmdbYear));
                                if (titleMatch && yearMatch) {
                                    String urlVideosFallback = "https://api.themoviedb.org/3/" + this.mediaType + "/" + tmdbId + "/videos?api_key=YOUR_TMDB_API_KEY&language=pt-BR";
                                    String jsonStringVideosFallback = network.ExecutorHolder.fetch(urlVideosFallback);
                                    JSONObject rootVideosFallback = new JSONObject(jsonStringVideosFallback);
                                    JSONArray resultsFallback = rootVideosFallback.optJSONArray("results");
                                    if (resultsFallback != null) {
                                        String trailerKey = findNovelaTrailerKey(resultsFallback);
                                        if (trailerKey != null) return trailerKey;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogHelper.logError(e, new StringBuilder("Erro ao buscar TMDB ID por nome ou trailer por nome (TV): "), "FetchTrailerTaskNovela");
                    }
                }
                return null;
            }
            // Any other taskMode runs the mode 2 flow unchanged, except that keys come from
            // findSerieTrailerKey and logs use the Serie tag.
            default: {
                String playerArgument2 = ((String[]) params)[0];
                this.mediaType = ((String[]) params)[1];
                
                // Tentar buscar por ID primeiro
                if (playerArgument2 != null && !playerArgument2.isEmpty() && !playerArgument2.equals("null") && !playerArgument2.equals("0") && !playerArgument2.equalsIgnoreCase("N/A")) {
                    String urlVideos = "https://api.themoviedb.org/3/" + this.mediaType + "/" + playerArgument2 + "/videos?api_key=YOUR_TMDB_API_KEY&language=pt-BR";
                    try {
                        String jsonStringVideos = network.ExecutorHolder.fetch(urlVideos);
                        JSONObject rootVideos = new JSONObject(jsonStringVideos);
                        if (rootVideos.has("status_code") && rootVideos.getInt("status_code") == 34) {
                            Log.w("FetchTrailerTaskSerie", "TMDB API retornou erro 34: " + rootVideos.optString("status_message"));
                        } else {
                            JSONArray results = rootVideos.optJSONArray("results");
                            if (results != null) {
                                String trailerKey = findSerieTrailerKey(results);
                                if (trailerKey != null) return trailerKey;
                            }
                        }
                    } catch (Exception e) {
                        LogHelper.logError(e, LogHelper.concat("Erro ao buscar trailer por TMDB ID (", playerArgument2, "): "), "FetchTrailerTaskSerie");
                    }
                }
                // --- Fallback: buscar por nome ---
                if (this.title != null && !this.title.isEmpty()) {
                    String tituloBase = this.title;
                    String anoExtraido = null;
                    java.util.regex.Pattern pGeral = java.util.regex.Pattern.compile("\\s*\\(\\d{4}\\)\\s*$");
                    java.util.regex.Matcher mGeral = pGeral.matcher(tituloBase);
                    if (mGeral.find()) {
                        tituloBase = mGeral.replaceAll("").trim();
                    }
                    java.util.regex.Pattern pAno = java.util.regex.Pattern.compile("\\((\\d{4})\\)$");
                    java.util.regex.Matcher mAno = pAno.matcher(this.title);
                    if (mAno.find()) {
                        anoExtraido = mAno.group(1);
                    }
                    String urlBuscaNome = "https://api.themoviedb.org/3/search/tv?api_key=YOUR_TMDB_API_KEY&query=" + Uri.encode(tituloBase) + "&language=pt-BR";
                    if (anoExtraido != null) {
                        urlBuscaNome += "&first_air_date_year=" + anoExtraido;
                    }
                    try {
                        String jsonStringNome = network.ExecutorHolder.fetch(urlBuscaNome);
                        JSONObject rootNome = new JSONObject(jsonStringNome);
                        JSONArray resultsNome = rootNome.optJSONArray("results");
                        if (resultsNome != null && resultsNome.length() > 0) {
                            for (int i = 0; i < resultsNome.length(); ++i) {
                                JSONObject obj = resultsNome.getJSONObject(i);
                                String tmdbId = obj.optString("id");
                                String tmdbTitle = obj.optString("name");
                                String tmdbOriginalTitle = obj.optString("original_name");
                                String tmdbDate = obj.optString("first_air_date");
                                String tmdbYear = (tmdbDate != null && tmdbDate.length() >= 4) ? tmdbDate.substring(0, 4) : null;
                                boolean titleMatch = tituloBase.equalsIgnoreCase(tmdbTitle) || tituloBase.equalsIgnoreCase(tmdbOriginalTitle);
                                boolean yearMatch = (anoExtraido == null) || (tmdbYear != null && anoExtraido.equals(tmdbYear));
                                if (titleMatch && yearMatch) {
                                    String urlVideosFallback = "https://api.themoviedb.org/3/" + this.mediaType + "/" + tmdbId + "/videos?api_key=YOUR_TMDB_API_KEY&language=pt-BR";
                                    String jsonStringVideosFallback = network.ExecutorHolder.fetch(urlVideosFallback);
                                    JSONObject rootVideosFallback = new JSONObject(jsonStringVideosFallback);
                                    JSONArray resultsFallback = rootVideosFallback.optJSONArray("results");
                                    if (resultsFallback != null) {
                                        String trailerKey = findSerieTrailerKey(resultsFallback);
                                        if (trailerKey != null) return trailerKey;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogHelper.logError(e, new StringBuilder("Erro ao buscar TMDB ID por nome ou trailer por nome (TV): "), "FetchTrailerTaskSerie");
                    }
                }
                return null;
            }
        }
    }

    /**
     * Runs on the UI thread with the value doInBackground returned. Each mode casts host to its
     * own activity class and stores the key in one of its fields. A non-empty key enables the
     * button at full opacity; a null or empty key disables it and dims it to half opacity.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (this.taskMode) {
            case 0: {
                String trailerKey = (String) result;
                DetalhesFilmeActivity activity = (DetalhesFilmeActivity) this.host;
                // The key is stored before the button update, so a null or empty result also
                // overwrites any earlier value in extraSourceId.
                activity.extraSourceId = trailerKey;
                if (trailerKey == null || trailerKey.isEmpty()) {
                    activity.trailerButton.setEnabled(false);
                    activity.trailerButton.setAlpha(0.5f);
                } else {
                    activity.trailerButton.setEnabled(true);
                    activity.trailerButton.setAlpha(1.0f);
                }
                break;
            }
            case 1: {
                String trailerKey = (String) result;
                DetalhesKidsActivity activity = (DetalhesKidsActivity) this.host;
                // Mode 1 stores the key in selectedCategory and, unlike the other modes, checks
                // trailerButton for null before touching it.
                activity.selectedCategory = trailerKey;

                if (trailerKey != null && !trailerKey.isEmpty()) {
                    if (activity.trailerButton != null) {
                        activity.trailerButton.setEnabled(true);
                        activity.trailerButton.setAlpha(1.0f);
                    }
                } else {
                    if (activity.trailerButton != null) {
                        activity.trailerButton.setEnabled(false);
                        activity.trailerButton.setAlpha(0.5f);
                    }
                }
                break;
            }
            case 2: {
                String trailerKey = (String) result;
                DetalhesNovelaActivity activity = (DetalhesNovelaActivity) this.host;
                // Mode 2 keeps the key in the activity's trailerKey field and assumes
                // trailerButton is already set.
                activity.trailerKey = trailerKey;
                if (trailerKey == null || trailerKey.isEmpty()) {
                    activity.trailerButton.setEnabled(false);
                    activity.trailerButton.setAlpha(0.5f);
                } else {
                    activity.trailerButton.setEnabled(true);
                    activity.trailerButton.setAlpha(1.0f);
                }
                break;
            }
            default: {
                String trailerKey = (String) result;
                DetalhesSerieActivity activity = (DetalhesSerieActivity) this.host;
                // Any other mode stores the key in resultExtraThree and updates extraButton rather
                // than trailerButton.
                activity.resultExtraThree = trailerKey;
                if (trailerKey == null || trailerKey.isEmpty()) {
                    activity.extraButton.setEnabled(false);
                    activity.extraButton.setAlpha(0.5f);
                } else {
                    activity.extraButton.setEnabled(true);
                    activity.extraButton.setAlpha(1.0f);
                }
                break;
            }
        }
    }

    /**
     * Mode 1 skips the base onPreExecute call; every other value of taskMode, including those that
     * reach default, makes it.
     */
    @Override
    public void onPreExecute() {
        switch (this.taskMode) {
            case 0:
            case 2:
            default:
                super.onPreExecute();
                break;
            case 1:
                break;
        }
    }
}
