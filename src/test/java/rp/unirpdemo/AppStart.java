package rp.unirpdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

/**
 * The program's start (README): the stub server on the shipped data, then the app from its launcher
 * intent under Robolectric, printing each screen it reaches until one rests.
 *   mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        int port = StubServer.start(Integer.getInteger("stub.port", 0), Path.of("stubs/data").toAbsolutePath()).getAddress().getPort();
        System.setProperty("unirp.backend", System.getProperty("unirp.backend", "http://127.0.0.1:" + port));
        System.setProperty("unirp.licence", System.getProperty("unirp.licence", "http://127.0.0.1:" + port + "/licence/api.php"));
        System.setProperty("unirp.tmdb", System.getProperty("unirp.tmdb", "http://127.0.0.1:" + port + "/tmdb/"));
        System.setProperty("firebase.remoteconfig.url", System.getProperty("firebase.remoteconfig.url", "http://127.0.0.1:" + port + "/remoteconfig.json"));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Intent intent = launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        String shown = "";
        int quiet = 0;
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("== " + activity.getClass().getSimpleName());
            intent = null;
            for (quiet = 0; quiet < 50 && intent == null; ) {
                List<String> seen = texts(activity.getWindow().getDecorView(), new ArrayList<>());
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    seen.add("   -- dialog --");
                    texts(dialog.getWindow().getDecorView(), seen);
                }
                String now = String.join("\n", seen);
                if (!now.equals(shown)) {
                    System.out.println(now.isEmpty() ? "   (no text)" : now);
                    shown = now;
                    quiet = 0;
                }
                // one task at a time, so that each text shown is printed; the clock moves 100 ms when none is due
                long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
                if (next != 0 && next <= SystemClock.uptimeMillis() + 100) {
                    shadowOf(Looper.getMainLooper()).runOneTask();
                } else {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(30);
                    quiet++;
                }
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        System.out.println("== rests here");
    }

    static List<String> texts(View view, List<String> out) {
        if (!view.isShown()) return out;
        if (view instanceof EditText) {
            out.add("   [" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
