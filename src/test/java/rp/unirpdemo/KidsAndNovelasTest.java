package rp.unirpdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ui.NovelasFragment;
import app.ui.KidsFragment;
import rp.unirpdemo.models.Filme;
import rp.unirpdemo.models.Serie;

@RunWith(RobolectricTestRunner.class)
public class KidsAndNovelasTest {
    HomeActivity home;

    /** The panel's info, TMDB and streams in the stub; Home behind its key check. */
    @Before
    public void home() throws Exception {
        new HomeActivityTest().data();
        for (String file : new String[]{"panel/get_vod_info/502.json", "panel/get_series_info/702.json", "tmdb/movie/2002/videos.json",
                "tmdb/search/movie/Desenho da Floresta.json", "tmdb/tv/2002/videos.json"}) Stubs.copy(file, file);
        Stubs.write("accounts/ana/123.json", "{}");
        Stubs.write("vod/502.mkv", "mkv");
        System.setProperty("unirp.tmdb", Stubs.base + "/tmdb/");
        home = HomeActivityTest.started(HomeActivityTest.day(30));
        HomeActivityTest.keyPassed(home);
    }

    /** Kids movies are those of a category whose name, or whose own name, has a kids keyword; blocked categories left out. */
    @Test
    public void kidsTabPicksByKeywordSearchesAndOpensTheDetailsOfOne() throws Exception {
        Filme cartoon = new Filme("503", "Cartoon Show", "", "10", "mp4", "", "", null);
        ConteudoCache.listaFilmesGeral.add(cartoon);
        home.tabLayout.getTabAt(4).select();
        KidsFragment kids = (KidsFragment) HomeActivityTest.shown(home);
        assertEquals(Arrays.asList("503", "502"), MoviesFragmentTest.ids(kids.adapter.items));
        home.getSharedPreferences("prefs", 0).edit().putStringSet("blocked_categories", new HashSet<>(Arrays.asList("11"))).apply();
        kids.loadMovies();
        assertEquals(Arrays.asList("503"), MoviesFragmentTest.ids(kids.adapter.items));
        home.getSharedPreferences("prefs", 0).edit().remove("blocked_categories").apply();
        kids.loadMovies();

        HomeActivityTest.press(kids.searchButton);
        kids.searchField.setText("floresta");
        kids.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("502"), MoviesFragmentTest.ids(kids.adapter.items));
        kids.searchField.setText("nada disso");
        kids.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(kids.adapter.items.isEmpty());
        kids.searchField.setText("");
        kids.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(2, kids.adapter.items.size());

        SportsGuideFragmentTest.row(kids.recyclerView, 1).performClick();
        Intent intent = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals("502", ((Filme) intent.getSerializableExtra("extra_filme")).getId());
        DetalhesKidsActivity details = Robolectric.buildActivity(DetalhesKidsActivity.class, intent).setup().get();
        assertTrue(Stubs.until(() -> details.trailerButton.isEnabled()));
        assertEquals("Os animais da floresta se unem para salvar o rio.", details.synopsisText.getText().toString());
        assertEquals(Arrays.asList("503"), MoviesFragmentTest.ids(details.relatedMovies));
        // its own Assistir is focused, and the Filmes screen's views of the shared layout are hidden
        assertEquals(details.playButton, HomeActivityTest.tvFocus(details));
        assertFalse(details.findViewById(R.id.botao_detalhes_assistir).isShown());

        HomeActivityTest.press(details.favoriteButton);
        assertTrue(home.getSharedPreferences("prefs", 0).getStringSet("favorite_movie_ids", null).contains("502"));
        assertEquals("Remover dos Favoritos", details.favoriteButton.getText().toString());

        HomeActivityTest.press(details.trailerButton);
        WebView web = ShadowAlertDialog.getLatestDialog().findViewById(R.id.trailerWebView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("https://www.youtube.com/embed/teaser2002"));

        HomeActivityTest.press(details.playButton);
        assertTrue(Stubs.until(() -> MoviesFragmentTest.started(VodPlayerActivity.class) != null));
        assertEquals(Stubs.base + "/movie/ana/123/502.mp4", MoviesFragmentTest.started.getStringExtra("video_url"));

        details.onBackPressed();
        assertTrue(MoviesFragmentTest.started(HomeActivity.class).getBooleanExtra("abrir_kids_fragment", false));
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        assertEquals("502", kids.returnId);
    }

    /** Without an extension, the kids player probes the extensions in turn (BackgroundTask 4). */
    @Test
    public void kidsMovieWithoutExtensionPlaysTheProbedOne() throws Exception {
        Stubs.write("vod/502.mp4", null);
        DetalhesKidsActivity details = Robolectric.buildActivity(DetalhesKidsActivity.class, new Intent(home, DetalhesKidsActivity.class)
                .putExtra("extra_filme", new Filme("502", "Desenho da Floresta", "", "11", "", "", "", null))).setup().get();
        HomeActivityTest.press(details.playButton);
        assertTrue(Stubs.until(() -> MoviesFragmentTest.started(VodPlayerActivity.class) != null));
        assertEquals(Stubs.base + "/movie/ana/123/502.mkv", MoviesFragmentTest.started.getStringExtra("video_url"));
    }

    /** Novelas are the series of a category, or with a name, that has a novela keyword. */
    @Test
    public void novelasTabPicksByKeywordAndOpensTheDetailsWithEpisodes() throws Exception {
        Serie dorama = new Serie();
        dorama.setId("703");
        dorama.setName("Dorama da Lua");
        dorama.setCategoryId("20");
        ConteudoCache.listaSeriesGeral.add(dorama);
        home.tabLayout.getTabAt(5).select();
        NovelasFragment novelas = (NovelasFragment) HomeActivityTest.shown(home);
        assertEquals(Arrays.asList("703", "702"), SeriesFragmentTest.ids(novelas.adapter.items));

        HomeActivityTest.press(novelas.searchButton);
        novelas.searchField.setText("nada disso");
        novelas.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(LoginActivityTest.toast("Nenhuma novela encontrada com o termo: nada disso"));
        novelas.searchField.setText("");
        novelas.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(2, novelas.adapter.items.size());

        SportsGuideFragmentTest.row(novelas.recyclerView, 1).performClick();
        Intent intent = shadowOf(home).peekNextStartedActivityForResult().intent;
        DetalhesNovelaActivity details = Robolectric.buildActivity(DetalhesNovelaActivity.class, intent).setup().get();
        assertTrue(Stubs.until(() -> details.trailerButton.isEnabled()));
        assertEquals("Diretor: L\u00facia Nery", details.directorText.getText().toString());
        assertEquals("G\u00eanero: Romance | 2023", details.genreText.getText().toString());
        assertEquals(Arrays.asList("703"), SeriesFragmentTest.ids(details.relatedSeries));

        details.favoriteButton.performClick();
        assertTrue(home.getSharedPreferences("prefs", 0).getStringSet("favorite_novelas_ids", null).contains("702"));
        HomeActivityTest.press(details.trailerButton);
        WebView web = ShadowAlertDialog.getLatestDialog().findViewById(R.id.trailerWebView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("http://www.youtube.com/embed/teaser702"));

        HomeActivityTest.press(details.watchButton);
        Intent episodes = MoviesFragmentTest.started(EpisodiosSerieActivity.class);
        assertEquals("702", episodes.getStringExtra("serie_id"));
        EpisodiosSerieActivity list = Robolectric.buildActivity(EpisodiosSerieActivity.class, episodes).setup().get();
        assertTrue(Stubs.until(() -> list.season != null));
        assertEquals(Arrays.asList("7211"), SeriesFragmentTest.ids(list.adapter.episodes));

        details.onBackPressed();
        assertTrue(MoviesFragmentTest.started(HomeActivity.class).getBooleanExtra("abrir_novelas_fragment", false));
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        assertEquals("702", novelas.returnId);
    }
}
