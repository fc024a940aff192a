package rp.unirpdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.AuthClient;
import app.storage.CacheFiles;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.EpgEvent;

@RunWith(RobolectricTestRunner.class)
public class ContentDownloadTest {
    static final String[] PANEL = {"get_live_streams", "get_live_categories", "get_vod_streams", "get_vod_categories",
            "get_series", "get_series_categories"};
    Context context;

    @Before
    public void data() throws Exception {
        Stubs.start();
        for (String action : PANEL) Stubs.copy("panel/" + action + ".json", "panel/" + action + ".json");
        Stubs.copy("panel/xmltv.xml", "panel/xmltv.xml");
        Stubs.copy("img/api.json", "img/api.json");
        context = RuntimeEnvironment.getApplication();
        ConteudoCache.clearCache();
    }

    static List<String> ids(List<?> items) {
        return items.stream().map(item -> item instanceof Canal ? ((Canal) item).getId() : ((rp.unirpdemo.models.Categoria) item).getId())
                .collect(Collectors.toList());
    }

    @Test
    public void loadAllContentFillsTheCacheAndItsFilesWithProgress() throws Exception {
        List<Object> progress = Collections.synchronizedList(new ArrayList<>());
        assertTrue(AuthClient.loadAllContent(context, "ana", "123", Stubs.base, progress::add));

        assertEquals(Arrays.asList("101", "102", "103", "201"), ids(ConteudoCache.listaCanais));
        assertEquals(Arrays.asList("todos", "favoritos", "scheduled", "1", "2"), ids(ConteudoCache.listaCategoriasCanais));
        assertEquals(2, ConteudoCache.listaFilmesGeral.size());
        assertEquals("all", ConteudoCache.listaCategoriasFilmes.get(0).getId());
        assertEquals(4, ConteudoCache.listaCategoriasFilmes.size());
        assertEquals("Amor de Ver\u00e3o", ConteudoCache.listaSeriesGeral.get(1).getName());
        assertEquals("favorites", ConteudoCache.listaCategoriasSeries.get(1).getId());
        assertEquals(2, ConteudoCache.mapEpgEventos.get("espn.br").size());
        assertEquals(2, ConteudoCache.mapCanaisAgrupadosPorQualidade.get("ESPN").size());
        assertTrue(progress.containsAll(Arrays.asList("Canais", "Filmes", "S\u00e9ries", "EPG")));
        for (String file : new String[]{"canais.json", "categorias_canais.json", "filmes.json", "series.json", "epg.xml", "novidades.json"}) {
            assertNotNull(file, CacheFiles.load(context, file));
        }
        assertTrue(ConteudoCache.isObjectCachePopulated);

        // the next start reads the same lists back from the cache files
        ConteudoCache.clearContent();
        ConteudoCache.parseAllCachedContent(context);
        assertEquals(4, ConteudoCache.listaCanais.size());
        assertEquals(2, ConteudoCache.listaSeriesGeral.size());
        assertEquals(3, ConteudoCache.mapEpgEventos.size());
    }

    @Test
    public void aMalformedOrMissingAnswerLeavesOnlyItsListEmpty() throws Exception {
        Stubs.write("panel/get_vod_streams.json", "[{\"stream_id\": ");
        Stubs.write("panel/get_vod_categories.json", null);
        assertTrue(AuthClient.loadAllContent(context, "ana", "123", Stubs.base, progress -> { }));
        assertEquals(2, ConteudoCache.mapCanaisAgrupadosPorQualidade.get("ESPN").size());
        // the next start, from cache files that hold the malformed list: the others and the EPG load
        CacheFiles.save(context, "filmes.json", "[{\"stream_id\": ");
        ConteudoCache.clearContent();
        ConteudoCache.parseAllCachedContent(context);
        assertEquals(0, ConteudoCache.listaFilmesGeral.size());
        assertEquals(0, ConteudoCache.listaCategoriasFilmes.size());
        assertEquals(4, ConteudoCache.listaCanais.size());
        assertEquals(2, ConteudoCache.mapCanaisAgrupadosPorQualidade.get("ESPN").size());
        assertEquals(2, ConteudoCache.listaSeriesGeral.size());
        assertEquals(4, ConteudoCache.listaCategoriasSeries.size());
        assertEquals(3, ConteudoCache.mapEpgEventos.size());
    }

    @Test
    public void epgProgrammesAreGroupedByChannelWithTheirTimes() throws Exception {
        Map<String, List<EpgEvent>> epg = ConteudoCache.parseEpg("<tv><programme start=\"20260310183000 +0000\" stop=\"20260310200000 +0000\""
                + " channel=\"a\"><title>Jogo</title><desc>Final</desc></programme>"
                + "<programme start=\"20260310200000 +0000\" stop=\"20260310210000 +0000\" channel=\"b\"><title>Jornal</title></programme></tv>");
        assertEquals(2, epg.size());
        EpgEvent game = epg.get("a").get(0);
        assertEquals("Jogo", game.getTitle());
        assertEquals("Final", game.getDesc());
        assertEquals(90 * 60 * 1000L, game.getStopTimeMillis() - game.getStartTimeMillis());
        assertEquals("", epg.get("b").get(0).getDesc());
    }

    @Test
    public void blockedCategoriesAreFilteredOut() throws Exception {
        AuthClient.loadAllContent(context, "ana", "123", Stubs.base, progress -> { });
        context.getSharedPreferences("prefs", 0).edit().putStringSet("blocked_categories", new HashSet<>(Arrays.asList("2", "11", "21"))).apply();
        assertEquals(Arrays.asList("101", "102", "103"), ids(ConteudoCache.filterBlockedChannels(ConteudoCache.listaCanais, context)));
        assertEquals("501", ConteudoCache.filterBlockedMovies(ConteudoCache.listaFilmesGeral, context).get(0).getId());
        assertEquals(1, ConteudoCache.filterBlockedMovies(ConteudoCache.listaFilmesGeral, context).size());
        assertEquals("701", ConteudoCache.filterBlockedSeries(ConteudoCache.listaSeriesGeral, context).get(0).getId());
        assertEquals(1, ConteudoCache.filterBlockedSeries(ConteudoCache.listaSeriesGeral, context).size());
    }

    @Test
    public void backgroundUpdateDownloadsTheListsAgainWithTheSavedLogin() throws Exception {
        // as in a process that WorkManager starts with the app closed: no PREFIX, the login's saved address
        context.getSharedPreferences("prefs", 0).edit().putString("usuario", "ana").putString("senha", "123").putString("dns", Stubs.base).apply();
        app.config.AppConstants.PREFIX = null;
        Stubs.write("panel/get_vod_categories.json", null);
        ConteudoCache.startBackgroundUpdate(context);
        assertTrue(Stubs.until(() -> ConteudoCache.listaCanais.size() == 4 && ConteudoCache.listaSeriesGeral.size() == 2));
        // the list that failed is logged without the saved login
        assertTrue(org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("Erro ao baixar")));
        assertTrue(org.robolectric.shadows.ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("password=")));
        assertNotNull(CacheFiles.load(context, "categorias_series.json"));
        assertNotNull(CacheFiles.load(context, "novidades.json"));
    }
}
