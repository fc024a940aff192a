package rp.unirpdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.SystemJobScheduler;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConstants;
import app.jobs.BackgroundTask;
import app.login.AuthClient;
import app.strings.CharTable2;
import app.ui.ChannelListFragment;
import app.ui.MoviesFragment;
import app.ui.NovelasFragment;
import app.ui.NovidadesFragment;
import app.ui.KidsFragment;
import app.ui.SeriesFragment;
import app.ui.SportsGuideFragment;
import app.ui.UserFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void data() throws Exception {
        Stubs.start();
        System.setProperty("unirp.licence", Stubs.base + "/licence/api.php");
        Stubs.copy("refusals/licence.txt", "refusals/licence.txt");
        for (String action : ContentDownloadTest.PANEL) Stubs.copy("panel/" + action + ".json", "panel/" + action + ".json");
        Stubs.copy("panel/xmltv.xml", "panel/xmltv.xml");
        for (String flag : new String[]{"validade", "data", "sugestoes"}) Stubs.copy("api/" + flag + ".json", "api/" + flag + ".json");
        AppConstants.PREFIX = Stubs.base;
        HomeActivity.expiryPopupShown = false;
        AuthClient.loadAllContent(RuntimeEnvironment.getApplication(), "ana", "123", Stubs.base, progress -> { });
    }

    static String day(int fromToday) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(fromToday)));
    }

    /** Home as the login opens it, with the saved login; its key check is refused by the licence stand-in. */
    static HomeActivity started(String expiry) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).edit().putString("usuario", "ana")
                .putString("senha", "123").putString("dns", Stubs.base).putString("expiry_date", expiry).apply();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("expiry_date", expiry);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        assertTrue(Stubs.until(() -> LoginActivityTest.showing("ALERTA DE SEGURAN\u00c7A!")));
        return activity;
    }

    /** Begins behind the key check: what its passing answer hands on to. */
    static void keyPassed(HomeActivity activity) throws Exception {
        LoginActivityTest.dialog().dismiss();
        new MessageListener(new ConfigLoadCallback(activity, 5), 0).onSuccess("");
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment shown(HomeActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void refusedKeyShowsTheAlertThenTheBlockAndCloses() throws Exception {
        HomeActivity activity = started(day(30));
        LoginActivityTest.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Stubs.until(() -> LoginActivityTest.showing("Chave Bloqueada")));
        assertEquals("Chave de licen\u00e7a bloqueada para este aparelho.", String.valueOf(shadowOf(LoginActivityTest.dialog()).getMessage()));
        LoginActivityTest.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Stubs.until(activity::isFinishing));
    }

    @Test
    public void behindTheKeyCheckEachTabShowsItsFragmentUnderTheHeader() throws Exception {
        HomeActivity activity = started(day(30));
        keyPassed(activity);
        assertEquals(8, activity.tabLayout.getTabCount());
        assertTrue(AppStart.texts(activity.tabLayout.getTabAt(4).view, new java.util.ArrayList<>()).contains("   Kids"));
        // the periodic refresh is handed to WorkManager's JobScheduler (in its own namespace), for the job service that the manifest declares
        Field field = SystemJobScheduler.class.getDeclaredField("mJobScheduler");
        field.setAccessible(true);
        JobScheduler jobs = (JobScheduler) field.get(WorkManagerImpl.getInstance(activity).getSchedulers().stream()
                .filter(scheduler -> scheduler instanceof SystemJobScheduler).findFirst().get());
        assertTrue(Stubs.until(() -> !jobs.getAllPendingJobs().isEmpty()));
        assertEquals("android.permission.BIND_JOB_SERVICE", activity.getPackageManager().getServiceInfo(jobs.getAllPendingJobs().get(0).getService(), 0).permission);
        assertTrue(AppStart.texts(activity.getWindow().getDecorView(), new java.util.ArrayList<>()).contains("   EXP: " + day(30)));
        Class<?>[] fragments = {ChannelListFragment.class, NovidadesFragment.class, MoviesFragment.class, SeriesFragment.class,
                KidsFragment.class, NovelasFragment.class, SportsGuideFragment.class, UserFragment.class};
        for (int tab = fragments.length - 1; tab >= 0; tab--) {
            activity.tabLayout.getTabAt(tab).select();
            assertEquals(fragments[tab], shown(activity).getClass());
        }
    }

    /** Presses a control as a user does: it is on screen with a size and takes focus; then it is clicked. */
    static void press(android.view.View control) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(control.isShown());
        assertTrue(control.getWidth() > 0 && control.getHeight() > 0);
        assertTrue(control.isFocusable());
        control.performClick();
    }

    /** The view that a TV, out of touch mode, focuses first on the activity's screen. */
    static android.view.View tvFocus(android.app.Activity activity) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        android.view.View screen = activity.getWindow().getDecorView();
        screen.restoreDefaultFocus();
        return screen.findFocus();
    }

    static String expiryWarning(HomeActivity activity, String expiry) {
        HomeActivity.expiryPopupShown = false;
        activity.getSharedPreferences("prefs", 0).edit().putString("expiry_date", expiry).apply();
        ShadowDialog.reset();
        HomeActivity.showExpiryWarning(activity);
        android.app.AlertDialog dialog = LoginActivityTest.dialog();
        if (dialog == null || !dialog.isShowing() || dialog.findViewById(R.id.dialog_title) == null) return null;
        assertEquals("Aviso de Vencimento", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        return ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString();
    }

    @Test
    public void expiryWarningForExpiredTodayAndTheNextFiveDaysOnly() throws Exception {
        HomeActivity activity = started(day(30));
        LoginActivityTest.dialog().dismiss();
        activity.popupAllowed = true;
        assertEquals("Seu sinal venceu em " + day(-2) + "!", expiryWarning(activity, day(-2)));
        assertEquals("Seu sinal vence hoje! Renove antes do hor\u00e1rio limite de bloqueio.", expiryWarning(activity, day(0)));
        assertEquals("Seu sinal ir\u00e1 vencer em 2 dias!", expiryWarning(activity, day(3)));
        assertEquals(null, expiryWarning(activity, day(10)));
        activity.popupAllowed = false;
        assertEquals(null, expiryWarning(activity, day(-2)));
    }

    @Test
    public void theFlagChainReadsEachFlagAndTurnsAFailedOneOn() throws Exception {
        HomeActivity activity = started(day(30));
        LoginActivityTest.dialog().dismiss();
        Stubs.write("api/validade.json", null);
        Stubs.write("api/data.json", "{\"status\": false}");
        Stubs.write("api/sugestoes.json", "{\"status\": true}");
        activity.popupAllowed = false;
        activity.refreshEnabled = true;
        activity.suggestionsEnabled = false;
        new BackgroundTask(CharTable2.buildApiUrl("/api/validade.json"), new ConfigLoadCallback(activity, 3), 9).run();
        assertTrue(Stubs.until(() -> activity.suggestionsEnabled));
        assertTrue(activity.popupAllowed);
        assertFalse(activity.refreshEnabled);
        // the chain ends in the key check, which refuses
        assertTrue(Stubs.until(() -> LoginActivityTest.showing("ALERTA DE SEGURAN\u00c7A!")));
    }

    static android.app.AlertDialog suggestion(HomeActivity activity, Object item) {
        ConteudoCache.listaFilmesGeral = new java.util.ArrayList<>();
        ConteudoCache.listaSeriesGeral = new java.util.ArrayList<>();
        if (item instanceof rp.unirpdemo.models.Filme) ConteudoCache.listaFilmesGeral.add((rp.unirpdemo.models.Filme) item);
        else ConteudoCache.listaSeriesGeral.add((rp.unirpdemo.models.Serie) item);
        activity.suggestionShown = false;
        activity.showRandomSuggestion();
        return LoginActivityTest.dialog();
    }

    @Test
    public void randomSuggestionOpensItsDetailsOrEpisodesAndTogglesTheFavourite() throws Exception {
        HomeActivity activity = started(day(30));
        LoginActivityTest.dialog().dismiss();
        rp.unirpdemo.models.Filme movie = ConteudoCache.listaFilmesGeral.get(0);
        rp.unirpdemo.models.Serie serie = ConteudoCache.listaSeriesGeral.get(0);

        android.app.AlertDialog dialog = suggestion(activity, movie);
        assertEquals("O Resgate", ((TextView) dialog.findViewById(R.id.sugestao_txt_titulo)).getText().toString());
        assertEquals("Filme", ((TextView) dialog.findViewById(R.id.sugestao_txt_tipo)).getText().toString());
        press(dialog.findViewById(R.id.sugestao_btn_adicionar_favorito));
        assertTrue(LoginActivityTest.toast("O Resgate adicionado aos favoritos."));
        press(dialog.findViewById(R.id.sugestao_btn_adicionar_favorito));
        assertTrue(LoginActivityTest.toast("O Resgate removido dos filmes favoritos."));
        press(dialog.findViewById(R.id.sugestao_btn_assistir));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DetalhesFilmeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        dialog = suggestion(activity, serie);
        assertEquals("Ver Episódios", ((TextView) dialog.findViewById(R.id.sugestao_btn_assistir)).getText().toString());
        press(dialog.findViewById(R.id.sugestao_btn_assistir));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DetalhesSerieActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a movie of a blocked category is never suggested: no new dialog
        activity.getSharedPreferences("prefs", 0).edit().putStringSet("blocked_categories", java.util.Collections.singleton(movie.getCategoryId())).apply();
        assertEquals(dialog, suggestion(activity, movie));
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        HomeActivity activity = started(day(30));
        LoginActivityTest.dialog().dismiss();
        activity.onBackPressed();
        assertTrue(LoginActivityTest.showing("Sair do aplicativo"));
        LoginActivityTest.dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        LoginActivityTest.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dynamicMessageShowsForItsTimeAndComesBackAfterItsInterval() throws Exception {
        Stubs.write("api/dynamic_message.json", "{\"message\": \"Novos filmes hoje\", \"display_time_seconds\": 5,"
                + " \"reappear_interval_minutes\": 1, \"is_enabled\": true}");
        HomeActivity activity = started(day(30));
        new app.login.DynamicMessageTask(new ConfigLoadCallback(activity, 2), 0).run();
        assertTrue(Stubs.until(() -> activity.countdownLayout.getVisibility() == android.view.View.VISIBLE));
        assertEquals("Novos filmes hoje", activity.countdownText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertEquals(android.view.View.GONE, activity.countdownLayout.getVisibility());
        assertFalse(activity.countdownText.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        assertEquals(android.view.View.VISIBLE, activity.countdownLayout.getVisibility());

        Stubs.write("api/dynamic_message.json", "{\"message\": \"x\", \"display_time_seconds\": 5, \"is_enabled\": false}");
        new app.login.DynamicMessageTask(new ConfigLoadCallback(activity, 2), 0).run();
        assertTrue(Stubs.until(() -> activity.countdownLayout.getVisibility() == android.view.View.GONE));
    }

    @Test
    public void headerShowsTheExpiryInRedWithinFiveDaysAndHidesWhenDataSaysSo() throws Exception {
        HomeActivity activity = started(day(3));
        keyPassed(activity);
        assertEquals("EXP: " + day(3), activity.highlightText.getText().toString());
        int red = androidx.core.content.ContextCompat.getColor(activity, android.R.color.holo_red_light);
        assertEquals(red, activity.highlightText.getCurrentTextColor());
        activity.getSharedPreferences("prefs", 0).edit().putString("expiry_date", day(30)).apply();
        new HomeUpdateTask(activity, 2).run();
        assertEquals("EXP: " + day(30), activity.highlightText.getText().toString());
        assertFalse(red == activity.highlightText.getCurrentTextColor());
        activity.refreshEnabled = false;
        new HomeUpdateTask(activity, 2).run();
        assertEquals(android.view.View.GONE, activity.bannerLayout.getVisibility());
    }
}
