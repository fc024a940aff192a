package rp.unirpdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ui.BackgroundTask;
import app.ui.SportsGuideFragment;
import rp.unirpdemo.models.Canal;

@RunWith(RobolectricTestRunner.class)
public class SportsGuideFragmentTest {
    HomeActivity home;
    SportsGuideFragment sports;

    /** Home behind its key check, on the Esportes tab, its list loaded. */
    @Before
    public void esportesTab() throws Exception {
        new HomeActivityTest().data();
        home = HomeActivityTest.started(HomeActivityTest.day(30));
        HomeActivityTest.keyPassed(home);
        home.tabLayout.getTabAt(6).select();
        sports = (SportsGuideFragment) HomeActivityTest.shown(home);
        assertTrue(Stubs.until(() -> sports.channelAdapter.getItemCount() > 0));
    }

    /** The row at a position of a list, once it is laid out. */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void sportsTabListsTheSportsChannelsAndPlaysOne() throws Exception {
        assertEquals(Arrays.asList("101", "102", "103"), ChannelListFragmentTest.ids(sports.channelAdapter.channels));

        row(sports.channelList, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("103", home.getSharedPreferences("prefs", 0).getString("ultimo_canal_esportivo_id", null));
        assertEquals("103", sports.channelAdapter.selectedChannelId);
        assertEquals("Premiere FHD", sports.channelNameText.getText().toString());
        assertTrue(sports.programText.getText().toString().contains("Cl\u00e1ssico"));
        assertTrue(sports.playerFragment.getArguments().getString("stream_url").endsWith("/live/ana/123/103.ts"));
    }

    @Test
    public void dpadDownFromTheTabBarFocusesThePlayingChannel() throws Exception {
        // the user played the third channel, so its row is on screen
        sports.channelList.scrollToPosition(2);
        sports.playChannel(sports.channels.get(2), 2, false);
        View tab = home.tabLayout.getTabAt(6).view;
        assertTrue(tab.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
        assertTrue(Stubs.until(() -> sports.channelList.findFocus() != null));
        View playing = sports.channelList.findFocus();
        assertEquals(2, sports.channelList.getChildAdapterPosition(playing));
        // its card, which holds the channel's logo and name, takes the focused colour
        androidx.cardview.widget.CardView card = playing.findViewById(R.id.sports_card);
        assertTrue(card.getHeight() > 0 && card.findViewById(R.id.sports_name) != null);
        assertEquals(0xFFA45B00, card.getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void thePlayingCardOpensFullScreenSportsWithItsOverlayAndBackSavesTheLastChannel() throws Exception {
        row(sports.channelList, 0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FullscreenSportsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", ((Canal) intent.getSerializableExtra("canal_inicial")).getId());

        ActivityController<FullscreenSportsActivity> controller = Robolectric.buildActivity(FullscreenSportsActivity.class, intent).setup();
        FullscreenSportsActivity full = controller.get();
        assertEquals("ESPN HD", full.channelName.getText().toString());
        assertEquals(View.VISIBLE, full.infoLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(View.GONE, full.infoLayout.getVisibility());

        full.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(View.VISIBLE, full.controlsLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, full.controlsLayout.getVisibility());

        full.findViewById(R.id.fullscreen_sports_container).performClick();
        assertEquals(View.VISIBLE, full.controlsLayout.getVisibility());
        View premiere = row(full.channelList, 2);
        premiere.getOnFocusChangeListener().onFocusChange(premiere, true);
        assertEquals(1, full.epgAdapter.getItemCount());
        premiere.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, full.controlsLayout.getVisibility());
        assertEquals("Premiere FHD", full.channelName.getText().toString());
        assertEquals("Cl\u00e1ssico", full.currentProgram.getText().toString());

        full.onBackPressed();
        assertTrue(full.isFinishing());
        assertEquals("103", full.getSharedPreferences("prefs", 0).getString("ultimo_canal_esportivo_id", null));
    }

    /** A channel is a sports one by its category's name or its own; none found gives the code's status text. */
    @Test
    public void sportsChannelsArePickedByCategoryOrNameAndNoneShowsTheStatusText() throws Exception {
        ConteudoCache.categoriasCanaisJson = "[{\"category_id\":\"7\",\"category_name\":\"ESPORTES Premium\"},{\"category_id\":\"8\",\"category_name\":\"Filmes\"},"
                + "{\"category_id\":\"9\",\"category_name\":\"Lutas\"}]";
        ConteudoCache.canaisJson = "[{\"stream_id\":\"1\",\"name\":\"Canal Futebol Clube\",\"category_id\":\"8\"},"
                + "{\"stream_id\":\"2\",\"name\":\"Globo\",\"category_id\":\"7\"},{\"stream_id\":\"3\",\"name\":\"Globo\",\"category_id\":\"8\"},"
                + "{\"stream_id\":\"4\",\"name\":\"DAZN 1\",\"category_id\":\"8\"},{\"stream_id\":\"5\",\"name\":\"Canal 5\",\"category_id\":\"9\"}]";
        BackgroundTask task = new BackgroundTask(sports, 1);
        task.doInBackground(new Void[0]);
        assertEquals(Arrays.asList("1", "2", "4", "5"), ChannelListFragmentTest.ids(ConteudoCache.listaCanaisEsportivos));

        ConteudoCache.canaisJson = "[{\"stream_id\":\"3\",\"name\":\"Globo\",\"category_id\":\"8\"}]";
        task.onPostExecute(task.doInBackground(new Void[0]));
        assertEquals("Nenhum canal esportivo encontrado.", sports.statusText.getText().toString());
        assertEquals(View.VISIBLE, sports.statusText.getVisibility());
        assertEquals(View.GONE, sports.channelList.getVisibility());
    }
}
