package rp.unirpdemo;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import app.config.AppConstants;
import app.login.AuthClient;
import app.login.EpisodesLoader;
import app.login.UiActionTask;
import network.ExecutorHolder;
import app.storage.CacheFiles;
import app.ui.ContentCacheFilter;
import app.ui.DispatchRunnable;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.Categoria;
import rp.unirpdemo.models.CategoriaFilme;
import rp.unirpdemo.models.CategoriaSerie;
import rp.unirpdemo.models.EpgEvent;
import rp.unirpdemo.models.Filme;
import rp.unirpdemo.models.Serie;

/** The panel's catalogue as downloaded (JSON and XMLTV) and parsed, shared by every screen. */
public class ConteudoCache {
    private static final String TAG = "ConteudoCache";
    /** The cache files, in the order of the CacheSetter kinds. */
    static final String[] FILES = {"filmes.json", "categorias_filmes.json", "series.json", "categorias_series.json",
            "canais.json", "categorias_canais.json", "novidades.json"};
    private static final List<String> QUALITIES = Arrays.asList("SD", "HD", "FHD", "4K");

    public static volatile boolean isObjectCachePopulated = false;

    public static String filmesJson;
    public static String categoriasFilmesJson;
    public static String seriesJson;
    public static String seriesCategoriasJson;
    public static String canaisJson;
    public static String categoriasCanaisJson;
    public static String novidadesJson;

    public static List<Canal> listaCanais = new ArrayList<>();
    public static List<Canal> listaCanaisEsportivos = new ArrayList<>();
    public static List<Categoria> listaCategoriasCanais = new ArrayList<>();
    public static List<Filme> listaFilmesGeral = new ArrayList<>();
    public static List<Filme> listaFilmesKids = new ArrayList<>();
    public static List<CategoriaFilme> listaCategoriasFilmes = new ArrayList<>();
    public static List<Serie> listaSeriesGeral = new ArrayList<>();
    public static List<Serie> listaSeriesNovelas = new ArrayList<>();
    public static List<CategoriaSerie> listaCategoriasSeries = new ArrayList<>();
    public static final Map<String, List<EpgEvent>> mapEpgEventos = new ConcurrentHashMap<>();
    public static final Map<String, List<Canal>> mapCanaisAgrupadosPorQualidade = new ConcurrentHashMap<>();
    public static final Map<String, JSONObject> cacheDetalhesFilmes = new ConcurrentHashMap<>();
    public static final Map<String, JSONObject> cacheDetalhesSeries = new ConcurrentHashMap<>();

    /** The home screen, told when a background update starts and ends. */
    private static ContentMarker updateListener;
    private static Context appContext;

    public static void setUpdateListener(ContentMarker listener) {
        updateListener = listener;
    }

    /** Turns the downloaded JSON and the EPG (from memory, else from the cache files) into the lists, each on its own. */
    public static synchronized void parseAllCachedContent(Context context) {
        appContext = context.getApplicationContext();
        if (filmesJson == null) filmesJson = CacheFiles.load(context, FILES[0]);
        if (categoriasFilmesJson == null) categoriasFilmesJson = CacheFiles.load(context, FILES[1]);
        if (seriesJson == null) seriesJson = CacheFiles.load(context, FILES[2]);
        if (seriesCategoriasJson == null) seriesCategoriasJson = CacheFiles.load(context, FILES[3]);
        if (canaisJson == null) canaisJson = CacheFiles.load(context, FILES[4]);
        if (categoriasCanaisJson == null) categoriasCanaisJson = CacheFiles.load(context, FILES[5]);
        if (novidadesJson == null) novidadesJson = CacheFiles.load(context, FILES[6]);
        listaFilmesGeral = parse(filmesJson, AuthClient::parseMovies, listaFilmesGeral);
        listaCategoriasFilmes = parse(categoriasFilmesJson, AuthClient::parseMovieCategories, listaCategoriasFilmes);
        listaSeriesGeral = parse(seriesJson, AuthClient::parseSeries, listaSeriesGeral);
        listaCategoriasSeries = parse(seriesCategoriasJson, AuthClient::parseSeriesCategories, listaCategoriasSeries);
        listaCanais = parse(canaisJson, AuthClient::parseChannels, listaCanais);
        listaCategoriasCanais = parse(categoriasCanaisJson, AuthClient::parseCategories, listaCategoriasCanais);
        mapCanaisAgrupadosPorQualidade.clear();
        for (Canal canal : listaCanais) {
            mapCanaisAgrupadosPorQualidade.computeIfAbsent(canal.getNomeBaseCanal(), new ContentMapper(1)).add(canal);
        }
        if (mapEpgEventos.isEmpty()) {
            mapEpgEventos.putAll(parse(CacheFiles.load(context, "epg.xml"), ConteudoCache::parseEpg, new HashMap<>()));
        }
    }

    interface Parser<T> {
        T parse(String text) throws Exception;
    }

    /** One list parsed from its text; with no text, or a malformed one, the list stays as it was. */
    static <T> T parse(String text, Parser<T> parser, T old) {
        if (text == null) return old;
        try {
            return parser.parse(text);
        } catch (Exception e) {
            Log.e(TAG, "Erro ao processar o conte\u00fado em cache: " + e.getMessage(), e);
            return old;
        }
    }

    /** Downloads the XMLTV guide and groups its programmes by channel id. */
    public static Map<String, List<EpgEvent>> baixarEProcessarEpg(String url) throws Exception {
        return parseEpg(ExecutorHolder.fetch(url));
    }

    static Map<String, List<EpgEvent>> parseEpg(String xml) throws Exception {
        Map<String, List<EpgEvent>> map = new HashMap<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        String start = null, stop = null, channel = null, title = "", desc = "", tag = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
                if ("programme".equals(tag)) {
                    start = parser.getAttributeValue(null, "start");
                    stop = parser.getAttributeValue(null, "stop");
                    channel = parser.getAttributeValue(null, "channel");
                    title = "";
                    desc = "";
                }
            } else if (event == XmlPullParser.TEXT && channel != null) {
                if ("title".equals(tag)) title += parser.getText();
                else if ("desc".equals(tag)) desc += parser.getText();
            } else if (event == XmlPullParser.END_TAG) {
                if ("programme".equals(parser.getName()) && channel != null) {
                    map.computeIfAbsent(channel, new ContentMapper(0)).add(new EpgEvent(start, stop, title.trim(), desc.trim(), channel));
                    channel = null;
                }
                tag = null;
            }
        }
        return map;
    }

    public static List<Object> createForKey(String key) {
        return new ArrayList<>();
    }

    public static List<Object> createForName(String name) {
        return new ArrayList<>();
    }

    /** Downloads one list and hands its text on (null when the download fails). */
    public static void downloadContent(String url, StringCallback callback, CountDownLatch latch) {
        String text = null;
        try {
            text = ExecutorHolder.fetch(url);
        } catch (Exception e) {
            Log.e(TAG, "Erro ao baixar uma lista: " + e.getMessage());
        }
        try {
            callback.onResult(text);
        } finally {
            latch.countDown();
        }
    }

    public static void onResultReceived(boolean[] flags, String s) { filmesJson = keep(flags, 0, s, filmesJson); }
    public static void onResultStored(boolean[] flags, String s) { categoriasFilmesJson = keep(flags, 1, s, categoriasFilmesJson); }
    public static void onResultParsed(boolean[] flags, String s) { seriesJson = keep(flags, 2, s, seriesJson); }
    public static void onResultLoaded(boolean[] flags, String s) { seriesCategoriasJson = keep(flags, 3, s, seriesCategoriasJson); }
    public static void onResultCached(boolean[] flags, String s) { canaisJson = keep(flags, 4, s, canaisJson); }
    public static void onResultApplied(boolean[] flags, String s) { categoriasCanaisJson = keep(flags, 5, s, categoriasCanaisJson); }
    public static void onResultHandled(boolean[] flags, String s) { novidadesJson = keep(flags, 6, s, novidadesJson); }

    private static String keep(boolean[] flags, int kind, String text, String old) {
        flags[kind] = text != null && !text.isEmpty();
        return flags[kind] ? text : old;
    }

    /** Downloads the lists again in the background, saves them, and shows the home screen's "updating" overlay meanwhile. */
    public static void startBackgroundUpdate(Context context) {
        appContext = context.getApplicationContext();
        notifyStart();
        ExecutorHolder.executor.execute(new StaticCallTask(1));
    }

    /** Parses what is cached again (after a change of the blocked categories), with the same overlay. */
    public static void forceRefreshAndNotify(Context context) {
        appContext = context.getApplicationContext();
        notifyStart();
        ExecutorHolder.executor.execute(new StaticCallTask(0));
    }

    public static void preloadContent() {
        if (appContext != null) parseAllCachedContent(appContext);
        notifyEnd(true);
    }

    public static void reloadContent() {
        Context context = appContext;
        if (context == null) return;
        android.content.SharedPreferences prefs = context.getSharedPreferences("prefs", 0);
        // a process that WorkManager starts with the app closed has no PREFIX: the saved address, as the login takes it
        if (AppConstants.PREFIX == null) AppConstants.PREFIX = prefs.getString("dns", null);
        if (AppConstants.PREFIX == null) return;
        String base = AppConstants.PREFIX + "/player_api.php?username=" + ExecutorHolder.encode(prefs.getString("usuario", ""))
                + "&password=" + ExecutorHolder.encode(prefs.getString("senha", ""));
        String[] actions = {"get_vod_streams", "get_vod_categories", "get_series", "get_series_categories",
                "get_live_streams", "get_live_categories"};
        boolean[] flags = new boolean[FILES.length];
        CountDownLatch latch = new CountDownLatch(FILES.length);
        for (int kind = 0; kind < FILES.length; kind++) {
            String url = kind < actions.length ? base + "&action=" + actions[kind] : app.strings.CharTable2.buildApiUrl("/img/api.json");
            ExecutorHolder.background.execute(new EpisodesLoader(url, new CacheSetter(flags, kind), latch, 8));
        }
        try {
            latch.await(120, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        boolean complete = true;
        for (boolean flag : flags) complete &= flag;
        persistContent();
        if (appContext != null) parseAllCachedContent(appContext);
        notifyEnd(complete);
    }

    public static void persistContent() {
        Context context = appContext;
        if (context == null) return;
        String[] texts = {filmesJson, categoriasFilmesJson, seriesJson, seriesCategoriasJson, canaisJson, categoriasCanaisJson, novidadesJson};
        for (int i = 0; i < FILES.length; i++) {
            if (texts[i] != null) CacheFiles.save(context, FILES[i], texts[i]);
        }
    }

    private static void notifyStart() {
        ContentMarker listener = updateListener;
        if (listener != null) ExecutorHolder.mainHandler.post(new DispatchRunnable(20, listener));
    }

    private static void notifyEnd(boolean complete) {
        ContentMarker listener = updateListener;
        if (listener != null) ExecutorHolder.mainHandler.post(new UiActionTask(2, listener, complete));
    }

    /** Forgets everything downloaded, in memory and on disk (logout). */
    public static void clearCache() {
        clearContent();
        Context context = appContext;
        if (context != null) {
            for (String name : FILES) new java.io.File(context.getFilesDir(), name).delete();
            new java.io.File(context.getFilesDir(), "epg.xml").delete();
        }
    }

    public static void clearContent() {
        isObjectCachePopulated = false;
        filmesJson = categoriasFilmesJson = seriesJson = seriesCategoriasJson = canaisJson = categoriasCanaisJson = novidadesJson = null;
        listaCanais = new ArrayList<>();
        listaCanaisEsportivos.clear();
        listaCategoriasCanais = new ArrayList<>();
        listaFilmesGeral = new ArrayList<>();
        listaFilmesKids.clear();
        listaCategoriasFilmes = new ArrayList<>();
        listaSeriesGeral = new ArrayList<>();
        listaSeriesNovelas.clear();
        listaCategoriasSeries = new ArrayList<>();
        mapEpgEventos.clear();
        mapCanaisAgrupadosPorQualidade.clear();
        cacheDetalhesFilmes.clear();
        cacheDetalhesSeries.clear();
    }

    private static Set<String> blocked(Context context) {
        return new HashSet<>(context.getSharedPreferences("prefs", 0).getStringSet("blocked_categories", new HashSet<>()));
    }

    public static List<Canal> filterBlockedChannels(List<Canal> list, Context context) {
        return (List<Canal>) list.stream().filter(new ContentCacheFilter(2, blocked(context))).collect(Collectors.toList());
    }

    public static List<Filme> filterBlockedMovies(List<Filme> list, Context context) {
        return (List<Filme>) list.stream().filter(new ContentCacheFilter(1, blocked(context))).collect(Collectors.toList());
    }

    public static List<Serie> filterBlockedSeries(List<Serie> list, Context context) {
        return (List<Serie>) list.stream().filter(new ContentCacheFilter(3, blocked(context))).collect(Collectors.toList());
    }

    /** An item passes when its category is not among the ids. */
    public static boolean p(Set ids, Filme filme) { return !ids.contains(filme.getCategoryId()); }
    public static boolean q(Set ids, Canal canal) { return !ids.contains(canal.getCategoryId()); }
    public static boolean b(Set ids, Serie serie) { return !ids.contains(serie.getCategoryId()); }
    public static boolean i(Set ids, Canal canal) { return q(ids, canal); }
    public static boolean j(Set ids, Serie serie) { return b(ids, serie); }
    public static boolean o(Set ids, Filme filme) { return p(ids, filme); }

    /** SD 1, HD 2, FHD 3, 4K 4; anything else 0. */
    public static int getQualityOrder(String quality) {
        return quality == null ? 0 : QUALITIES.indexOf(quality.toUpperCase(java.util.Locale.ROOT)) + 1;
    }

    public static int compareChannels(Canal a, Canal b) {
        int byName = String.CASE_INSENSITIVE_ORDER.compare(a.getNomeBaseCanal(), b.getNomeBaseCanal());
        return byName != 0 ? byName : getQualityOrder(b.getQualidade()) - getQualityOrder(a.getQualidade());
    }
}
