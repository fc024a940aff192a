package rp.unirpdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.ChannelListFragment;
import rp.unirpdemo.models.Canal;

@RunWith(RobolectricTestRunner.class)
public class ChannelListFragmentTest {
    HomeActivity home;
    ChannelListFragment fragment;

    /** Home behind its key check, on the Canais tab. */
    @Before
    public void canaisTab() throws Exception {
        new HomeActivityTest().data();
        home = HomeActivityTest.started(HomeActivityTest.day(30));
        HomeActivityTest.keyPassed(home);
        fragment = (ChannelListFragment) HomeActivityTest.shown(home);
    }

    /** The channel row at a position, once the list is laid out. */
    View row(int position) {
        return SportsGuideFragmentTest.row(fragment.channelList, position);
    }

    static List<String> ids(List<Canal> channels) {
        return channels.stream().map(Canal::getId).collect(Collectors.toList());
    }

    @Test
    public void categoriesFavouritesAndRemindersFilterTheList() throws Exception {
        // the first category is shown first
        assertEquals(Arrays.asList("101", "102", "103"), ids(fragment.filteredChannels));
        assertEquals(3, fragment.channelList.getAdapter().getItemCount());
        fragment.filterChannels("2");
        assertEquals(Arrays.asList("201"), ids(fragment.filteredChannels));
        assertEquals(1, fragment.channelList.getAdapter().getItemCount());

        SharedPreferences prefs = home.getSharedPreferences("prefs", 0);
        prefs.edit().putStringSet("favoritos", new HashSet<>(Arrays.asList("103"))).putString("reminder_1", "{\"channel_id\":\"201\"}").apply();
        fragment.filterChannels("favoritos");
        assertEquals(Arrays.asList("103"), ids(fragment.filteredChannels));
        fragment.filterChannels("scheduled");
        assertEquals(Arrays.asList("201"), ids(fragment.filteredChannels));
        fragment.filterChannels("99");
        assertTrue(fragment.filteredChannels.isEmpty());
        assertTrue(LoginActivityTest.toast("Nenhum canal nesta categoria."));
        fragment.filterChannels("todos");
        assertEquals(4, fragment.filteredChannels.size());
    }

    @Test
    public void longPressTogglesTheFavouriteAndAChannelPlaysFromThePanel() throws Exception {
        row(0).performLongClick();
        SharedPreferences prefs = home.getSharedPreferences("prefs", 0);
        assertTrue(prefs.getStringSet("favoritos", new HashSet<>()).contains("101"));
        row(0).performLongClick();
        assertFalse(prefs.getStringSet("favoritos", new HashSet<>()).contains("101"));

        fragment.playChannel(ConteudoCache.listaCanais.get(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Stubs.base + "/live/ana/123/201.ts", fragment.playerFragment.getArguments().getString("stream_url"));
        assertTrue(fragment.playerFragment.isAdded());
    }

    @Test
    public void clickingThePlayingChannelAgainOpensItFullScreen() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Canal espnSd = fragment.filteredChannels.get(1);
        fragment.channelAdapter.itemClickListener.onChannelClick(espnSd);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("102", fragment.currentChannel.getId());
        assertEquals(Stubs.base + "/live/ana/123/102.ts", fragment.playerFragment.getArguments().getString("stream_url"));

        fragment.channelAdapter.itemClickListener.onChannelClick(espnSd);
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent full = shadowOf(home).getNextStartedActivity();
        assertEquals(FullscreenPlayerActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(Stubs.base + "/live/ana/123/102.ts", full.getStringExtra("url"));
        assertEquals("ESPN SD", full.getStringExtra("nome"));
        assertEquals("espn.br", full.getStringExtra("epg_channel_id"));
        assertEquals("102", home.getSharedPreferences("prefs", 0).getString("canal_id_atual", null));
    }

    @Test
    public void fullScreenPlaysTheChannelWithItsGuideQualitiesAndCategories() throws Exception {
        android.content.Intent intent = new android.content.Intent(home, FullscreenPlayerActivity.class)
                .putExtra("url", Stubs.base + "/live/ana/123/102.ts").putExtra("nome", "ESPN SD").putExtra("id", "102")
                .putExtra("epg_channel_id", "espn.br").putExtra("category_id", "1");
        FullscreenPlayerActivity full = org.robolectric.Robolectric.buildActivity(FullscreenPlayerActivity.class, intent).setup().get();
        assertTrue(Stubs.until(() -> !full.dataLoading));
        full.onChannelClick(full.currentChannel);
        assertEquals(Stubs.base + "/live/ana/123/102.ts", full.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(Stubs.until(() -> !full.dataLoading));
        assertEquals("SD", full.qualityText.getText().toString());
        assertEquals(2, full.qualityAdapter.getItemCount());
        // choosing the HD version of the channel plays it
        Canal hd = ConteudoCache.mapCanaisAgrupadosPorQualidade.get("ESPN").stream().filter(c -> c.getId().equals("101")).findFirst().get();
        new app.ui.ClickHandler(full.qualityAdapter, hd, 6).onClick(null);
        assertEquals(Stubs.base + "/live/ana/123/101.ts", full.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals("HD", full.qualityAdapter.selectedQuality);

        full.loadChannelsForCategory("2");
        assertEquals(Arrays.asList("201"), ids(full.channelAdapter.channels));
        full.onChannelClick(full.channelAdapter.channels.get(0));
        assertEquals(Stubs.base + "/live/ana/123/201.ts", full.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals("201", home.getSharedPreferences("prefs", 0).getString("canal_id_atual", null));
    }

    @Test
    public void aFiredReminderOpensItsChannelFullScreen() throws Exception {
        android.content.Intent reminder = new android.content.Intent(home, EpgReminderReceiver.class)
                .putExtra("canal_id", "201").putExtra("program_title", "Jornal da Manh\u00e3").putExtra("program_time", "08:00")
                .putExtra("canal_nome", "Jornal 24h HD").putExtra("canal_url", Stubs.base + "/live/ana/123/201.ts")
                .putExtra("canal_epg_id", "jornal.br").putExtra("canal_categoria_id", "2");
        home.sendBroadcast(reminder);
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent full = startedFullScreen();
        assertEquals("201", full.getStringExtra("id"));
        assertTrue(full.getBooleanExtra("is_reminder_triggered", false));

        reminder.removeExtra("canal_url");
        home.sendBroadcast(reminder);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, startedFullScreen());
    }

    /** The FullscreenPlayerActivity intent among the activities started since the last call, if any. */
    static android.content.Intent startedFullScreen() {
        return MoviesFragmentTest.started(FullscreenPlayerActivity.class);
    }

    @Test
    public void aFailingStreamIsRetriedThreeTimesThenGivenUp() throws Exception {
        fragment.playChannel(ConteudoCache.listaCanais.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        app.ui.PlayerFragment player = fragment.playerFragment;
        app.ui.PlayerListener listener = new app.ui.PlayerListener(player);
        androidx.media3.common.PlaybackException failure = new androidx.media3.common.PlaybackException(
                "HTTP 404", null, androidx.media3.common.PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS);
        for (int attempt = 1; attempt <= 3; attempt++) {
            listener.onPlayerError(failure);
            assertTrue(LoginActivityTest.toast("Sinal inst\u00e1vel. Reconectando... (" + attempt + "/3)"));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            assertFalse(player.reconnecting);
        }
        listener.onPlayerError(failure);
        assertTrue(LoginActivityTest.toast("N\u00e3o foi poss\u00edvel carregar o canal."));

        listener.onPlaybackStateChanged(androidx.media3.common.Player.STATE_BUFFERING);
        assertEquals(View.VISIBLE, player.loadingLayout.getVisibility());
        listener.onPlaybackStateChanged(androidx.media3.common.Player.STATE_READY);
        assertEquals(View.GONE, player.loadingLayout.getVisibility());
        assertEquals(0, player.retryCount);
    }

    @Test
    public void theLastChannelIsReopenedOnReturn() throws Exception {
        home.getSharedPreferences("prefs", 0).edit().putString("canal_id_atual", "201").apply();
        fragment.selectDefaultChannel();
        assertEquals("201", fragment.currentChannel.getId());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Stubs.base + "/live/ana/123/201.ts", fragment.playerFragment.getArguments().getString("stream_url"));
    }
}
