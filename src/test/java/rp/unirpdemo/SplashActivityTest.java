package rp.unirpdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void startStubs() throws Exception {
        Stubs.start();
        for (String image : new String[]{"carousel_1", "carousel_2", "carousel_3", "logo"}) {
            Stubs.copy("img/" + image + ".png", "img/" + image + ".png");
        }
    }

    private static int pixel(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) return 0;
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(0, 0) & 0xFFFFFF;
    }

    private static String status(SplashActivity activity) {
        return ((TextView) activity.findViewById(IDSplashActivity.id_loading_status_text)).getText().toString();
    }

    private static boolean openedLogin(SplashActivity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName()) && activity.isFinishing();
    }

    @Test
    public void splashShowsEachCarouselImageKeepsTheConfigAndOpensLogin() throws Exception {
        Stubs.write("backend/splash.json", "{\"is_splash_enabled\":1,\"carousel_clock\":300,\"carousel_images\":{"
                + "\"carousel_1\":\"{base}/img/carousel_1.png\",\"carousel_2\":\"{base}/img/carousel_2.png\","
                + "\"carousel_3\":\"{base}/img/carousel_3.png\"},\"logo\":\"{base}/img/logo.png\","
                + "\"background\":\"{base}/img/bg.png\",\"contact_qr_code\":\"{base}/img/qr.png\"}");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView carousel = activity.findViewById(IDSplashActivity.id_image_carousel_pager);

        assertTrue(Stubs.until(() -> pixel(carousel) == 0xB71C1C));
        assertEquals("Carregando imagens...", status(activity));
        assertTrue(Stubs.until(() -> pixel(carousel) == 0x1B5E20));
        assertTrue(Stubs.until(() -> pixel(carousel) == 0x0D47A1));
        assertTrue(Stubs.until(() -> openedLogin(activity)));
        assertEquals(Stubs.base + "/img/logo.png", A1.a.h);
        assertEquals(Stubs.base + "/img/bg.png", A1.a.i);
        assertEquals(Stubs.base + "/img/qr.png", A1.a.k);
    }

    @Test
    public void disabledSplashShowsTheBackgroundAndOpensLogin() throws Exception {
        Stubs.write("backend/splash.json", "{\"is_splash_enabled\":0,\"carousel_images\":{\"carousel_1\":\"{base}/img/carousel_1.png\"}}");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertTrue(Stubs.until(() -> openedLogin(activity)));
        assertEquals("Iniciando aplicativo...", status(activity));
        assertEquals(View.VISIBLE, activity.findViewById(IDSplashActivity.id_splash_background_image).getVisibility());
        assertEquals(0, pixel(activity.findViewById(IDSplashActivity.id_image_carousel_pager)));
    }

    @Test
    public void failedConfigFetchShowsTheConnectionErrorAndStillOpensLogin() throws Exception {
        Stubs.write("backend/splash.json", null);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertTrue(Stubs.until(() -> openedLogin(activity)));
        assertEquals("Erro de conex\u00e3o...", status(activity));
        assertEquals(View.VISIBLE, activity.findViewById(IDSplashActivity.id_splash_background_image).getVisibility());
    }
}
