package rp.unirpdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.SportsGuideFragment;

@RunWith(RobolectricTestRunner.class)
public class SportsGuideFragmentTest {

    @Test
    public void sportsTabListsTheSportsChannelsAndPlaysOne() throws Exception {
        new HomeActivityTest().data();
        HomeActivity home = HomeActivityTest.started(HomeActivityTest.day(30));
        HomeActivityTest.keyPassed(home);
        home.tabLayout.getTabAt(6).select();
        SportsGuideFragment sports = (SportsGuideFragment) HomeActivityTest.shown(home);
        assertTrue(Stubs.until(() -> sports.channelAdapter.getItemCount() > 0));
        assertEquals(Arrays.asList("101", "102", "103"), ChannelListFragmentTest.ids(sports.channelAdapter.channels));

        sports.playChannel(sports.channelAdapter.channels.get(2), 2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("103", home.getSharedPreferences("prefs", 0).getString("ultimo_canal_esportivo_id", null));
        assertEquals("103", sports.channelAdapter.selectedChannelId);
        assertTrue(sports.programText.getText().toString().contains("Cl\u00e1ssico"));
    }
}
