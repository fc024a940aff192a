package rp.unirpdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ui.SeriesFragment;
import rp.unirpdemo.models.Episode;
import rp.unirpdemo.models.Serie;

@RunWith(RobolectricTestRunner.class)
public class SeriesFragmentTest {
    HomeActivity home;
    SeriesFragment series;
    SharedPreferences prefs;

    /** The panel's series info and TMDB in the stub; Home behind its key check, on the Séries tab. */
    @Before
    public void seriesTab() throws Exception {
        new HomeActivityTest().data();
        for (String file : new String[]{"panel/get_series_info/701.json", "tmdb/tv/2001/videos.json"}) Stubs.copy(file, file);
        Stubs.write("accounts/ana/123.json", "{}");
        System.setProperty("unirp.tmdb", Stubs.base + "/tmdb/");
        home = HomeActivityTest.started(HomeActivityTest.day(30));
        HomeActivityTest.keyPassed(home);
        home.tabLayout.getTabAt(3).select();
        series = (SeriesFragment) HomeActivityTest.shown(home);
        prefs = home.getSharedPreferences("prefs", 0);
    }

    static List<String> ids(List<?> items) {
        return items.stream().map(item -> item instanceof Serie ? ((Serie) item).getId() : ((Episode) item).getId()).collect(Collectors.toList());
    }

    @Test
    public void categoriesFavouritesBlockedAndSearchByName() throws Exception {
        assertEquals(Arrays.asList("702", "701"), ids(series.seriesAdapter.items));
        series.filterSeries("20");
        assertEquals(Arrays.asList("701"), ids(series.seriesAdapter.items));
        prefs.edit().putStringSet("favorite_series_ids", new HashSet<>(Arrays.asList("702"))).apply();
        series.filterSeries("favorites");
        assertEquals(Arrays.asList("702"), ids(series.seriesAdapter.items));
        prefs.edit().putStringSet("blocked_categories", new HashSet<>(Arrays.asList("21"))).apply();
        series.filterSeries("all");
        assertEquals(Arrays.asList("701"), ids(series.seriesAdapter.items));

        HomeActivityTest.press(series.searchButton);
        series.searchEditText.setText("ver\u00e3o");
        series.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("702"), ids(series.seriesAdapter.items));
        series.searchEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, series.searchEditText.getVisibility());
        assertEquals(Arrays.asList("701"), ids(series.seriesAdapter.items));
        HomeActivityTest.press(series.searchButton);
        assertEquals(View.VISIBLE, series.searchEditText.getVisibility());
    }

    @Test
    public void detailsWithRelatedFavouriteTrailerAndBackToTheSameSeries() throws Exception {
        SportsGuideFragmentTest.row(series.seriesRecyclerView, 1).performClick();
        Intent intent = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals("701", ((Serie) intent.getSerializableExtra("extra_serie")).getId());
        DetalhesSerieActivity details = Robolectric.buildActivity(DetalhesSerieActivity.class, intent).setup().get();
        assertTrue(Stubs.until(() -> details.extraButton.isEnabled()));
        assertEquals("Diretor: Marta Reis", details.directorView.getText().toString());
        assertEquals("Elenco: Ana Lima, Rui Costa", details.castView.getText().toString());
        assertEquals("G\u00eanero: Drama | 2024", details.genreView.getText().toString());
        assertEquals(Arrays.asList("702"), ids(details.similarSeries));

        details.favoriteButton.performClick();
        assertTrue(prefs.getStringSet("favorite_series_ids", null).contains("701"));
        assertEquals("Remover dos Favoritos", details.favoriteButton.getText().toString());

        HomeActivityTest.press(details.extraButton);
        WebView web = ShadowAlertDialog.getLatestDialog().findViewById(R.id.trailerWebView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("http://www.youtube.com/embed/trailer2001"));
        HomeActivityTest.press(ShadowAlertDialog.getLatestDialog().findViewById(R.id.closeTrailerButton));
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());

        details.onBackPressed();
        assertTrue(MoviesFragmentTest.started(HomeActivity.class).getBooleanExtra("abrir_series_fragment", false));
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        assertEquals("701", series.returnedSerieId);
        assertEquals("all", series.selectedCategoryId);
    }

    org.robolectric.android.controller.ActivityController<EpisodiosSerieActivity> episodesScreen;

    EpisodiosSerieActivity episodes() throws Exception {
        Serie serie = ConteudoCache.listaSeriesGeral.stream().filter(s -> s.getId().equals("701")).findFirst().get();
        DetalhesSerieActivity details = Robolectric.buildActivity(DetalhesSerieActivity.class,
                new Intent(home, DetalhesSerieActivity.class).putExtra("extra_serie", serie)).setup().get();
        assertTrue(Stubs.until(() -> details.playButton.isEnabled() && details.directorView.length() > 0));
        HomeActivityTest.press(details.playButton);
        Intent intent = shadowOf(details).peekNextStartedActivityForResult().intent;
        episodesScreen = Robolectric.buildActivity(EpisodiosSerieActivity.class, intent).setup();
        return episodesScreen.get();
    }

    @Test
    public void episodesBySortedSeasonPlayAndGetTheWatchedMark() throws Exception {
        EpisodiosSerieActivity activity = episodes();
        assertTrue(Stubs.until(() -> activity.season != null));
        assertTrue(prefs.getString("full_series_json_701", "").contains("Cidade Alta - S02E01"));
        assertEquals("Temporada 1", activity.seasonButton.getText().toString());
        assertEquals(Arrays.asList("7011", "7012"), ids(activity.adapter.episodes));
        View first = SportsGuideFragmentTest.row(activity.findViewById(R.id.episodesList), 0);
        assertEquals("1. Cidade Alta - S01E01", ((TextView) first.findViewById(R.id.epTitle)).getText().toString());
        assertEquals("00:45:00", ((TextView) first.findViewById(R.id.epDuration)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.watchedIcon).getVisibility());

        activity.seasonButton.performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Selecionar Temporada", shadowOf(dialog).getTitle().toString());
        ListView seasons = dialog.getListView();
        assertEquals(2, seasons.getAdapter().getCount());
        shadowOf(dialog).clickOnItem(1);
        assertEquals("Temporada 2", activity.seasonButton.getText().toString());
        assertEquals(Arrays.asList("7021"), ids(activity.adapter.episodes));

        View episode = SportsGuideFragmentTest.row(activity.findViewById(R.id.episodesList), 0);
        episode.performClick();
        Intent play = MoviesFragmentTest.started(VodPlayerActivity.class);
        assertEquals(Stubs.base + "/series/ana/123/7021.mp4", play.getStringExtra("video_url"));
        assertEquals("701", play.getStringExtra("series_id"));
        assertEquals(2, play.getIntExtra("season_num", 0));
        assertEquals(1, play.getIntExtra("episode_num", 0));
        assertTrue(prefs.getStringSet("watched_episodes_701", null).contains("7021"));
        assertEquals(View.VISIBLE, episode.findViewById(R.id.watchedIcon).getVisibility());

        // the player marks the episodes it goes on to: back from it, the list shows their marks
        activity.bindSeason(activity.pendingEpisodes.get(0));
        prefs.edit().putStringSet("watched_episodes_701", new HashSet<>(Arrays.asList("7021", "7011"))).apply();
        episodesScreen.pause().resume();
        View marked = SportsGuideFragmentTest.row(activity.findViewById(R.id.episodesList), 0);
        assertEquals(View.VISIBLE, marked.findViewById(R.id.watchedIcon).getVisibility());
    }

    /** At an episode's end the player goes on to the next in its season, then to the next season's first, then says the series ended. */
    @Test
    public void theNextEpisodeIsTheNextInTheSeasonThenTheNextSeasonsFirstThenTheEnd() throws Exception {
        String json = new String(Files.readAllBytes(Path.of("stubs/data/panel/get_series_info/701.json")), StandardCharsets.UTF_8)
                .replace("\"mp4\"", "\"wav\"");
        for (String id : new String[]{"7011", "7012", "7021"}) VodPlayerActivityTest.wav("vod/" + id + ".wav", 1);
        prefs.edit().putString("full_series_json_701", json).putLong("last_episode_position_701_1_1", 6000).apply();
        Intent intent = new Intent(home, VodPlayerActivity.class).putExtra("video_url", Stubs.base + "/series/ana/123/7011.wav")
                .putExtra("series_id", "701").putExtra("season_num", 1).putExtra("episode_num", 1);
        VodPlayerActivity player = Robolectric.buildActivity(VodPlayerActivity.class, intent).setup().get();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.contains("last_episode_position_701_1_1"));

        assertTrue(Stubs.until(() -> player.episodeNum == 2));
        assertEquals(Stubs.base + "/series/ana/123/7012.wav", player.videoUrl);
        assertEquals("Cidade Alta - S01E02", player.titleView.getText().toString());
        assertTrue(Stubs.until(() -> player.seasonNum == 2));
        assertEquals(Stubs.base + "/series/ana/123/7021.wav", player.videoUrl);
        assertTrue(Stubs.until(player::isFinishing));
        assertTrue(LoginActivityTest.toast("Fim da s\u00e9rie."));
        assertEquals(new HashSet<>(Arrays.asList("7011", "7012", "7021")), prefs.getStringSet("watched_episodes_701", null));
    }

    /** No episodes in the answer gives the code's toast and hides the season button; a failed request, its message. */
    @Test
    public void noEpisodesOrAFailedRequest() throws Exception {
        Stubs.write("panel/get_series_info/701.json", "{\"info\": {\"name\": \"Cidade Alta\"}}");
        EpisodiosSerieActivity empty = episodes();
        assertTrue(Stubs.until(() -> empty.seasonButton.getVisibility() == View.GONE));
        assertTrue(LoginActivityTest.toast("Nenhum epis\u00f3dio encontrado."));
        empty.seasonButton.performClick();
        assertTrue(LoginActivityTest.toast("Nenhuma temporada dispon\u00edvel."));

        prefs.edit().remove("full_series_json_701").apply();
        Stubs.write("panel/get_series_info/701.json", null);
        ConteudoCache.cacheDetalhesSeries.clear();
        Serie serie = ConteudoCache.listaSeriesGeral.stream().filter(s -> s.getId().equals("701")).findFirst().get();
        Robolectric.buildActivity(EpisodiosSerieActivity.class, new Intent(home, EpisodiosSerieActivity.class)
                .putExtra("serie_id", "701").putExtra("serie_completa_objeto", serie)).setup();
        assertTrue(Stubs.until(() -> LoginActivityTest.toast("Erro ao carregar detalhes e epis\u00f3dios da s\u00e9rie.")));
    }
}
