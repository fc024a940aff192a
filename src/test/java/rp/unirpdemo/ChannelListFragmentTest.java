package rp.unirpdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Player;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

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
    public void onlyThePlayingChannelsNameIsHighlighted() throws Exception {
        // the first channel plays when the tab opens; another is clicked
        row(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("102", fragment.currentChannel.getId());
        assertEquals(0xFFFFFFFF, name(0).getCurrentTextColor());
        assertEquals(0xFFFFC107, name(1).getCurrentTextColor());
        // the playing row shows its animated marker
        android.widget.ImageView marker = ((app.adapter.ChannelViewHolder) fragment.channelList.getChildViewHolder(row(1))).favoriteView;
        assertTrue(Stubs.until(() -> marker.getDrawable() instanceof com.bumptech.glide.load.resource.gif.GifDrawable));

        // a row's view recycled from the playing channel to another one, as the list scrolls
        app.adapter.ChannelViewHolder recycled = fragment.channelAdapter.onCreateViewHolder(fragment.channelList, 0);
        fragment.channelAdapter.onBindViewHolder(recycled, 1);
        assertEquals(0xFFFFC107, recycled.nameView.getCurrentTextColor());
        fragment.channelAdapter.onBindViewHolder(recycled, 2);
        assertEquals(0xFFFFFFFF, recycled.nameView.getCurrentTextColor());
    }

    TextView name(int position) {
        return ((app.adapter.ChannelViewHolder) fragment.channelList.getChildViewHolder(row(position))).nameView;
    }

    /** The Canais tab opens the full screen with a second click on the playing channel (ESPN SD). */
    Intent fullScreenIntent() {
        shadowOf(Looper.getMainLooper()).idle();
        Canal espnSd = fragment.filteredChannels.get(1);
        fragment.channelAdapter.itemClickListener.onChannelClick(espnSd);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("102", fragment.currentChannel.getId());
        fragment.channelAdapter.itemClickListener.onChannelClick(espnSd);
        shadowOf(Looper.getMainLooper()).idle();
        return startedFullScreen();
    }

    /** The full screen started with that intent, once its lists are loaded. */
    static FullscreenPlayerActivity fullScreen(Intent intent) throws Exception {
        FullscreenPlayerActivity full = Robolectric.buildActivity(FullscreenPlayerActivity.class, intent).setup().get();
        assertTrue(Stubs.until(() -> !full.dataLoading && full.channelAdapter.getItemCount() > 0));
        return full;
    }

    static String playing(FullscreenPlayerActivity full) {
        return full.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void clickingThePlayingChannelAgainOpensItFullScreenWhereItPlays() throws Exception {
        Intent intent = fullScreenIntent();
        assertEquals(Stubs.base + "/live/ana/123/102.ts", intent.getStringExtra("url"));
        assertEquals("ESPN SD", intent.getStringExtra("nome"));
        assertEquals("espn.br", intent.getStringExtra("epg_channel_id"));
        assertEquals("102", home.getSharedPreferences("prefs", 0).getString("canal_id_atual", null));

        Stubs.copy("live/stream.ts", "live/stream.ts");
        FullscreenPlayerActivity full = fullScreen(intent);
        assertEquals(Stubs.base + "/live/ana/123/102.ts", playing(full));
        // the shipped stream (a second of WAV) is read from the stub to its end
        assertTrue(Stubs.until(() -> full.player.getPlaybackState() == Player.STATE_ENDED));
        assertEquals(null, full.player.getPlayerError());
    }

    @Test
    public void fullScreenMenuQualitiesAndCategories() throws Exception {
        FullscreenPlayerActivity full = fullScreen(fullScreenIntent());
        // Back hides the menu and gives the D-pad to the player, whose centre shows the menu again
        assertEquals(View.VISIBLE, full.menuLayout.getVisibility());
        key(full, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, full.menuLayout.getVisibility());
        assertTrue(full.playerView.isFocused());
        key(full, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, full.menuLayout.getVisibility());

        // a channel clicked in the menu shows its qualities; choosing HD plays it and the bar fades out
        SportsGuideFragmentTest.row(full.channelList, 1).performClick();
        assertEquals(View.VISIBLE, full.qualityLayout.getVisibility());
        assertEquals("SD", full.qualityText.getText().toString());
        assertEquals(2, full.qualityAdapter.getItemCount());
        // the focused quality is marked by its background
        View hd = SportsGuideFragmentTest.row(full.qualityList, 0);
        hd.requestFocus();
        assertTrue(hd.isFocused() && hd.getBackground() != null);
        SportsGuideFragmentTest.row(full.qualityList, 0).performClick();
        assertEquals(Stubs.base + "/live/ana/123/101.ts", playing(full));
        assertEquals("HD", full.qualityAdapter.selectedQuality);
        assertTrue(Stubs.until(() -> full.qualityLayout.getVisibility() == View.GONE));

        // a category, then the favourites
        SportsGuideFragmentTest.row(full.categoryList, 4).performClick();
        assertTrue(Stubs.until(() -> ids(full.channelAdapter.channels).equals(Arrays.asList("201"))));
        SportsGuideFragmentTest.row(full.channelList, 0).performClick();
        assertEquals(Stubs.base + "/live/ana/123/201.ts", playing(full));
        assertEquals("201", home.getSharedPreferences("prefs", 0).getString("canal_id_atual", null));
        home.getSharedPreferences("prefs", 0).edit().putStringSet("favoritos", new HashSet<>(Arrays.asList("103"))).apply();
        SportsGuideFragmentTest.row(full.categoryList, 1).performClick();
        assertTrue(Stubs.until(() -> ids(full.channelAdapter.channels).equals(Arrays.asList("103"))));

        // Back hides the menu while the channel plays on; Back again closes the full screen
        key(full, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, full.menuLayout.getVisibility());
        assertFalse(full.isFinishing());
        assertTrue(full.player.getPlayWhenReady());
        key(full, KeyEvent.KEYCODE_BACK);
        assertTrue(full.isFinishing());
        // destroyed, it leaves no threads behind
        full.onDestroy();
        assertTrue(full.executor.isShutdown());
    }

    /** A key pressed and released on the remote, as the window hands it to the activity. */
    static void key(android.app.Activity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String xmltv(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).format(new Date(millis));
    }

    @Test
    public void aReminderOnAComingProgrammeIsListedAndItsAlarmOpensTheChannelWithTheCountdown() throws Exception {
        long now = System.currentTimeMillis() / 1000 * 1000, hour = 3600000;
        Stubs.write("panel/xmltv.xml", "<tv><programme start=\"" + xmltv(now - hour) + "\" stop=\"" + xmltv(now + hour)
                + "\" channel=\"espn.br\"><title>Agora</title></programme><programme start=\"" + xmltv(now + hour) + "\" stop=\""
                + xmltv(now + 2 * hour) + "\" channel=\"espn.br\"><title>Final</title></programme></tv>");
        FullscreenPlayerActivity full = fullScreen(fullScreenIntent());
        // the guide column lists the channel's programmes; the one on now sets nothing
        View onNow = SportsGuideFragmentTest.row(full.epgList, 0);
        assertEquals("Agora", ((TextView) onNow.findViewById(R.id.epgTitle)).getText().toString());
        onNow.performClick();
        assertTrue(full.prefs.getAll().keySet().stream().noneMatch(key -> key.startsWith("reminder_")));

        SportsGuideFragmentTest.row(full.epgList, 1).performClick();
        // notifications are not allowed yet: they are asked for
        assertTrue(LoginActivityTest.showing("Permiss\u00e3o Necess\u00e1ria"));
        LoginActivityTest.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(full).getLastRequestedPermission().requestedPermissions[0]);
        // Agendados lists the channel
        SportsGuideFragmentTest.row(full.categoryList, 2).performClick();
        assertTrue(Stubs.until(() -> ids(full.channelAdapter.channels).equals(Arrays.asList("102"))));

        // the alarm at the programme's start opens the channel full screen, which asks before playing it
        ShadowAlarmManager alarms = shadowOf((AlarmManager) full.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(now + hour, alarm.getTriggerAtMs());
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Intent reminder = startedFullScreen();
        FullscreenPlayerActivity again = Robolectric.buildActivity(FullscreenPlayerActivity.class, reminder).setup().get();
        assertTrue(Stubs.until(() -> LoginActivityTest.showing("Lembrete")));
        assertEquals(null, again.player);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("Seu programa vai come\u00e7ar em ESPN SD.\nO canal abre em 7 s.", String.valueOf(shadowOf(LoginActivityTest.dialog()).getMessage()));
        assertEquals(null, again.player);
        // at zero the dialog closes and the channel plays
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(8));
        assertFalse(LoginActivityTest.dialog().isShowing());
        assertEquals(Stubs.base + "/live/ana/123/102.ts", playing(again));
        assertFalse(again.player.getPlaybackState() == Player.STATE_IDLE);

        // Fechar: no channel, the menu stays
        FullscreenPlayerActivity closed = fullScreen(reminder);
        assertTrue(Stubs.until(() -> LoginActivityTest.showing("Lembrete")));
        LoginActivityTest.dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        assertEquals(null, closed.player);
        assertEquals(View.VISIBLE, closed.menuLayout.getVisibility());
    }

    @Test
    public void aReminderWithoutItsChannelsAddressOpensNothing() throws Exception {
        home.sendBroadcast(new Intent(home, EpgReminderReceiver.class).putExtra("canal_id", "201")
                .putExtra("program_title", "Jornal da Manh\u00e3").putExtra("program_time", "08:00").putExtra("canal_nome", "Jornal 24h HD"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, startedFullScreen());
    }

    /** The FullscreenPlayerActivity intent among the activities started since the last call, if any. */
    static android.content.Intent startedFullScreen() {
        return MoviesFragmentTest.started(FullscreenPlayerActivity.class);
    }

    @Test
    public void aFailingStreamIsRetriedThreeTimesThenGivenUp() throws Exception {
        Stubs.write("live/stream.ts", null);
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
