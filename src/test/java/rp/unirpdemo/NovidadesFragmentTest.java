package rp.unirpdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adapter.HomeRowAdapter;
import app.ui.NovidadesFragment;

@RunWith(RobolectricTestRunner.class)
public class NovidadesFragmentTest {

    static NovidadesFragment explorar() throws Exception {
        new HomeActivityTest().data();
        HomeActivity home = HomeActivityTest.started(HomeActivityTest.day(30));
        HomeActivityTest.keyPassed(home);
        home.tabLayout.getTabAt(1).select();
        return (NovidadesFragment) HomeActivityTest.shown(home);
    }

    @Test
    public void explorarShowsTheRotatingBannersAndTheGamePage() throws Exception {
        Stubs.copy("novidades.json", "novidades.json");
        Stubs.copy("jogo.json", "jogo.json");
        NovidadesFragment explorar = explorar();
        assertTrue(Stubs.until(() -> explorar.carousel.getAdapter() != null && shadowOf(explorar.webView).getLastLoadedUrl() != null));
        HomeRowAdapter banners = (HomeRowAdapter) explorar.carousel.getAdapter();
        assertEquals(Arrays.asList(Stubs.base + "/img/carousel_1.png", Stubs.base + "/img/carousel_2.png", Stubs.base + "/img/carousel_3.png"), banners.items);
        assertEquals(Stubs.base + "/jogo.html", shadowOf(explorar.webView).getLastLoadedUrl());

        assertEquals(0, explorar.carousel.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, explorar.carousel.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(0, explorar.carousel.getCurrentItem());

        // its view made again (the fragment detached and attached again) loads the banners again
        androidx.fragment.app.FragmentManager fragments = explorar.getParentFragmentManager();
        fragments.beginTransaction().detach(explorar).commitNow();
        fragments.beginTransaction().attach(explorar).commitNow();
        assertTrue(Stubs.until(() -> explorar.carousel.getAdapter() != null));
    }

    @Test
    public void aFailedNewsRequestLeavesTheCarouselEmpty() throws Exception {
        Stubs.write("novidades.json", null);
        Stubs.write("jogo.json", null);
        NovidadesFragment explorar = explorar();
        assertTrue(Stubs.until(() -> explorar.carousel.getVisibility() == View.GONE && explorar.webView.getVisibility() == View.GONE));
        assertNull(explorar.carousel.getAdapter());
    }
}
