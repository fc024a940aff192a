package rp.unirpdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;


import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.MoviesFragment;
import rp.unirpdemo.models.Filme;

@RunWith(RobolectricTestRunner.class)
public class MoviesFragmentTest {
    HomeActivity home;
    MoviesFragment movies;

    /** The panel's movie info, TMDB and streams in the stub; Home behind its key check, on the Filmes tab. */
    @Before
    public void filmesTab() throws Exception {
        new HomeActivityTest().data();
        for (String file : new String[]{"panel/get_vod_info/501.json", "panel/get_vod_info/502.json", "tmdb/movie/1001/videos.json",
                "tmdb/movie/2002/videos.json", "tmdb/search/movie/Desenho da Floresta.json", "vod/501.mp4"}) Stubs.copy(file, file);
        Stubs.write("accounts/ana/123.json", "{}");
        System.setProperty("unirp.tmdb", Stubs.base + "/tmdb/");
        home = HomeActivityTest.started(HomeActivityTest.day(30));
        HomeActivityTest.keyPassed(home);
        home.tabLayout.getTabAt(2).select();
        movies = (MoviesFragment) HomeActivityTest.shown(home);
    }

    static java.util.List<String> ids(java.util.List<?> items) {
        return items.stream().map(item -> ((Filme) item).getId()).collect(java.util.stream.Collectors.toList());
    }

    static Intent started;

    /** The newest intent for the activity among those started since the last call, if any. */
    static Intent started(Class<?> activity) {
        started = null;
        for (Intent next; (next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (started == null && next.getComponent() != null && activity.getName().equals(next.getComponent().getClassName())) started = next;
        }
        return started;
    }

    @Test
    public void categoriesAllAndFavouritesNewestFirstWithoutBlockedCategories() throws Exception {
        assertEquals(Arrays.asList("all", "favorites", "10", "11"), movies.categories.stream()
                .map(c -> ((rp.unirpdemo.models.CategoriaFilme) c).getId()).collect(java.util.stream.Collectors.toList()));
        assertEquals(Arrays.asList("502", "501"), ids(movies.filteredMovies));
        // a click on the empty Favoritos after Infantil names the clicked category
        SportsGuideFragmentTest.row(movies.categoryRecyclerView, 3).performClick();
        SportsGuideFragmentTest.row(movies.categoryRecyclerView, 1).performClick();
        assertTrue(LoginActivityTest.toast("Nenhum filme encontrado na categoria: Favoritos"));
        movies.filterMovies("11");
        assertEquals(Arrays.asList("502"), ids(movies.movieAdapter.items));

        home.getSharedPreferences("prefs", 0).edit().putStringSet("favorite_movie_ids", new HashSet<>(Arrays.asList("501"))).apply();
        movies.filterMovies("favorites");
        assertEquals(Arrays.asList("501"), ids(movies.movieAdapter.items));

        home.getSharedPreferences("prefs", 0).edit().putStringSet("blocked_categories", new HashSet<>(Arrays.asList("11"))).apply();
        movies.loadMovies();
        movies.filterMovies("all");
        assertEquals(Arrays.asList("501"), ids(movies.movieAdapter.items));
    }

    @Test
    public void searchFiltersByNameAndBackOrAnEmptyQueryGivesTheCategoryBack() throws Exception {
        HomeActivityTest.press(movies.searchButton);
        assertEquals(View.VISIBLE, movies.searchField.getVisibility());
        movies.searchField.setText("RESG");
        movies.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("501"), ids(movies.movieAdapter.items));
        movies.searchField.setText("nada disso");
        movies.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(LoginActivityTest.toast("Nenhum filme encontrado com o termo: nada disso"));
        movies.searchField.setText("");
        movies.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("502", "501"), ids(movies.movieAdapter.items));

        movies.searchField.setText("floresta");
        movies.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        movies.searchField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, movies.searchField.getVisibility());
        assertEquals("", movies.searchField.getText().toString());
        assertEquals(Arrays.asList("502", "501"), ids(movies.movieAdapter.items));
        // its button brings the field back
        HomeActivityTest.press(movies.searchButton);
        assertEquals(View.VISIBLE, movies.searchField.getVisibility());
    }

    @Test
    public void detailsFromThePanelWithSimilarMoviesFavouriteAndBackToTheSameMovie() throws Exception {
        SportsGuideFragmentTest.row(movies.movieRecyclerView, 1).performClick();
        Intent intent = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals("501", ((Filme) intent.getSerializableExtra("extra_filme")).getId());
        assertEquals("all", intent.getStringExtra("categoria_retorno_id"));

        DetalhesFilmeActivity details = Robolectric.buildActivity(DetalhesFilmeActivity.class, intent).setup().get();
        assertTrue(Stubs.until(() -> details.trailerButton.isEnabled()));
        assertEquals("Um barco some no mar e a guarda costeira parte ao resgate.", details.synopsisTextView.getText().toString());
        assertEquals("Ano: 2021-05-14", details.yearTextView.getText().toString());
        assertEquals("Dura\u00e7\u00e3o: 01:52:00", details.runtimeTextView.getText().toString());
        assertEquals("G\u00eanero: A\u00e7\u00e3o, Aventura | 2021", details.genreTextView.getText().toString());
        assertNotNull(ConteudoCache.cacheDetalhesFilmes.get("501"));
        assertEquals(Arrays.asList("502"), ids(details.similarMoviesList));
        // the screen starts on its Assistir, and D-pad up finds none of the Kids screen's views of the shared layout
        assertEquals(details.playButton, HomeActivityTest.tvFocus(details));
        ChannelListFragmentTest.key(details, android.view.KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(details.playButton.isFocused());

        HomeActivityTest.press(details.favoriteButton);
        assertEquals("Remover dos Favoritos", details.favoriteButton.getText().toString());
        assertTrue(details.prefs.getStringSet("favorite_movie_ids", null).contains("501"));
        HomeActivityTest.press(details.favoriteButton);
        assertEquals("Adicionar aos Favoritos", details.favoriteButton.getText().toString());
        assertTrue(LoginActivityTest.toast("O Resgate removido dos favoritos."));

        details.onBackPressed();
        Intent back = started(HomeActivity.class);
        assertTrue(back.getBooleanExtra("abrir_filmes_fragment", false));
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        assertEquals("501", movies.returnMovieId);
        assertEquals("all", movies.returnCategoryId);

        SportsGuideFragmentTest.row(details.similarMoviesRecyclerView, 0).performClick();
        Intent similar = started(DetalhesFilmeActivity.class);
        assertEquals("502", ((Filme) similar.getSerializableExtra("extra_filme")).getId());
    }

    @Test
    public void trailerByTmdbIdOrByTitleOpensTheYoutubeEmbedElseTheNoTrailerMessage() throws Exception {
        Intent intent = new Intent(home, DetalhesFilmeActivity.class).putExtra("extra_filme", ConteudoCache.listaFilmesGeral.stream()
                .filter(f -> f.getId().equals("501")).findFirst().get());
        DetalhesFilmeActivity byId = Robolectric.buildActivity(DetalhesFilmeActivity.class, intent).setup().get();
        assertTrue(Stubs.until(() -> byId.trailerButton.isEnabled()));
        assertEquals("trailer1001", byId.extraSourceId);
        // an info that gives the id under "tmdb"
        Stubs.write("panel/get_vod_info/501.json", new String(java.nio.file.Files.readAllBytes(java.nio.file.Path.of(
                "stubs/data/panel/get_vod_info/501.json")), java.nio.charset.StandardCharsets.UTF_8).replace("tmdb_id", "tmdb"));
        ConteudoCache.cacheDetalhesFilmes.clear();
        DetalhesFilmeActivity byTmdb = Robolectric.buildActivity(DetalhesFilmeActivity.class, intent).setup().get();
        assertTrue(Stubs.until(() -> byTmdb.trailerButton.isEnabled()));
        assertEquals("trailer1001", byTmdb.extraSourceId);
        HomeActivityTest.press(byId.trailerButton);
        android.app.AlertDialog dialog = LoginActivityTest.dialog();
        WebView web = dialog.findViewById(R.id.trailerWebView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("https://www.youtube.com/embed/trailer1001?autoplay=1"));
        assertEquals("Trailer: O Resgate", ((android.widget.TextView) dialog.findViewById(R.id.dialogTitleTextView)).getText().toString());

        Filme floresta = ConteudoCache.listaFilmesGeral.stream().filter(f -> f.getId().equals("502")).findFirst().get();
        DetalhesFilmeActivity byTitle = Robolectric.buildActivity(DetalhesFilmeActivity.class, intent.putExtra("extra_filme", floresta)).setup().get();
        assertTrue(Stubs.until(() -> byTitle.trailerButton.isEnabled()));
        assertEquals("teaser2002", byTitle.extraSourceId);

        Stubs.write("tmdb/movie/2002/videos.json", "{\"results\": []}");
        DetalhesFilmeActivity none = Robolectric.buildActivity(DetalhesFilmeActivity.class, intent).setup().get();
        assertTrue(Stubs.until(() -> none.yearTextView.length() > 0));
        HomeActivityTest.press(none.trailerButton);
        assertTrue(LoginActivityTest.toast("Trailer n\u00e3o dispon\u00edvel."));
    }

    /** The movie's direct source first, else PREFIX/movie/user/pass/id.ext, else the extensions probed; 401 gives the code's toast. */
    @Test
    public void movieUrlIsTheDirectSourceElseTheExtensionElseTheOneProbed() throws Exception {
        String[][] cases = {{"http://cdn.example/filme.mp4", "mp4", "http://cdn.example/filme.mp4"},
                {"", "mp4", Stubs.base + "/movie/ana/123/501.mp4"}, {"", "", Stubs.base + "/movie/ana/123/501.mp4"}};
        for (String[] c : cases) {
            Filme movie = new Filme("501", "O Resgate", "", "10", c[1], c[0], "", null);
            DetalhesFilmeActivity details = Robolectric.buildActivity(DetalhesFilmeActivity.class,
                    new Intent(home, DetalhesFilmeActivity.class).putExtra("extra_filme", movie)).setup().get();
            HomeActivityTest.press(details.playButton);
            assertTrue(Stubs.until(() -> started(VodPlayerActivity.class) != null));
            Intent play = started;
            assertEquals(c[2], play.getStringExtra("video_url"));
            assertEquals("O Resgate", play.getStringExtra("video_title"));
        }
        // the shipped movie (a second of WAV) plays from the stub
        VodPlayerActivity player = Robolectric.buildActivity(VodPlayerActivity.class, started).setup().get();
        assertTrue(Stubs.until(() -> player.player.getDuration() == 1000));
        home.getSharedPreferences("prefs", 0).edit().putString("senha", "errada").apply();
        DetalhesFilmeActivity denied = Robolectric.buildActivity(DetalhesFilmeActivity.class, new Intent(home, DetalhesFilmeActivity.class)
                .putExtra("extra_filme", new Filme("501", "O Resgate", "", "10", "", "", "", null))).setup().get();
        HomeActivityTest.press(denied.playButton);
        assertTrue(Stubs.until(() -> LoginActivityTest.toast("Acesso negado ao v\u00eddeo (usu\u00e1rio ou senha).")));
    }
}
