package rp.unirpdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import app.config.AppConstants;
import app.jobs.BackgroundTask;
import app.login.ButtonStatusTask;
import app.login.DnsSetupTask;
import app.login.LoginTask;
import app.login.ResultCallback;
import app.trial.LoginTestHolder;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    static final String ALERT = "ALERTA DE SEGURAN\u00c7A!";

    @Before
    public void data() throws Exception {
        Stubs.start();
        System.setProperty("unirp.licence", Stubs.base + "/licence/api.php");
        for (String name : new String[]{"licence", "activation", "trial", "panel"}) {
            Stubs.copy("refusals/" + name + ".txt", "refusals/" + name + ".txt");
        }
        Stubs.copy("accounts/error.json", "accounts/error.json");
        Stubs.copy("api/versao.json", "api/versao.json");
        Stubs.write("api/btnteste_status.json", "{\"status\": \"1\"}");
        // Android 14's rule on runtime receivers (the VPN-ready and download ones), checked as a device would
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String title() {
        return dialog() == null ? null : String.valueOf(shadowOf(dialog()).getTitle());
    }

    static boolean showing(String title) {
        return dialog() != null && dialog().isShowing() && title.equals(title());
    }

    static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    static SharedPreferences prefs(LoginActivity activity) {
        return activity.getSharedPreferences("prefs", 0);
    }

    /** The app started as it runs here: its key check refused by the licence stand-in; the alert is closed. */
    static LoginActivity started() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(Stubs.until(() -> showing(ALERT)));
        dialog().dismiss();
        return activity;
    }

    @Test
    public void refusedKeyShowsTheAlertClearsTheLoginAndCloses() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).edit().putString("usuario", "ana").apply();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(Stubs.until(() -> showing(ALERT)));
        assertEquals("Chave de licen\u00e7a bloqueada para este aparelho.", String.valueOf(shadowOf(dialog()).getMessage()));
        assertNull(prefs(activity).getString("usuario", null));

        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(showing("Acesso bloqueado"));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreachableLicenceServerWarnsAndCloses() throws Exception {
        System.setProperty("unirp.licence", "http://127.0.0.1:1/api.php");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(Stubs.until(activity::isFinishing));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Erro de conex\u00e3o na valida\u00e7\u00e3o da chave: "));
    }

    @Test
    public void signInNeedsBothFieldsAndGoesThroughTheKeyCheck() throws Exception {
        LoginActivity activity = started();
        activity.buttonLogin.performClick();
        assertTrue(toast("Preencha os campos"));

        activity.usernameInput.setText("ana");
        activity.passwordInput.setText("123");
        activity.buttonLogin.performClick();
        assertTrue(activity.isLoading);
        assertTrue(Stubs.until(() -> showing(ALERT)));
        assertFalse(activity.isLoading);
    }

    @Test
    public void signInBehindTheKeyCheckFindsThePanelWhoseAccountCheckRefuses() throws Exception {
        LoginActivity activity = started();
        String port = Stubs.base.substring(Stubs.base.lastIndexOf(':') + 1);
        Stubs.write("accounts/ana/123.json", "{\"user_info\":{\"username\":\"ana\",\"exp_date\":\"1767225600\"},"
                + "\"server_info\":{\"url\":\"127.0.0.1\",\"port\":\"" + port + "\",\"server_protocol\":\"http\"}}");
        prefs(activity).edit().putString("usuario", "ana").apply();

        new AutoLoginCallback(activity, "ana", "123", 1).onSuccess("");
        assertTrue(Stubs.until(() -> toast("Falha no login: Conta inativa.")));
        assertEquals(Stubs.base, AppConstants.PREFIX);
        assertNull(prefs(activity).getString("usuario", null));
        assertTrue(activity.usernameInput.isEnabled());

        new AutoLoginCallback(activity, "ana", "errada", 1).onSuccess("");
        assertTrue(Stubs.until(() -> toast("Erro na API: Usu\u00e1rio ou senha inv\u00e1lidos.")));
    }

    static String signIn(LoginActivity activity, String serverInfo) throws Exception {
        return signIn(activity, "1", serverInfo);
    }

    /** LoginTask 0 against the sign-in stand-in with rui's password and the given server_info; what its callback got. */
    static String signIn(LoginActivity activity, String password, String serverInfo) throws Exception {
        Stubs.write("accounts/rui/" + password + ".json", "{\"user_info\":{\"exp_date\":\"99\"},\"server_info\":" + serverInfo + "}");
        List<String> got = new ArrayList<>();
        ResultCallback callback = new ResultCallback() {
            public void onSuccess(String result) { got.add(result); }
            public void onError(String message) { got.add("error: " + message); }
            public void showError(String message) { got.add("error: " + message); }
        };
        new LoginTask(activity, "rui", password, callback, 0).run();
        assertTrue(Stubs.until(() -> !got.isEmpty()));
        return got.get(0);
    }

    @Test
    public void signInBuildsThePanelAddressFromSchemeHostAndPort() throws Exception {
        LoginActivity activity = started();
        assertEquals("http://tv.example|99", signIn(activity, "{\"url\":\"tv.example\",\"port\":\"80\",\"server_protocol\":\"http\"}"));
        assertEquals("http://tv.example:8080|99", signIn(activity, "{\"url\":\"tv.example\",\"port\":\"8080\"}"));
        assertEquals("https://tv.example|99", signIn(activity, "{\"url\":\"tv.example\",\"port\":\"443\",\"server_protocol\":\"HTTPS\"}"));
        assertEquals("https://tv.example:80|99", signIn(activity, "{\"url\":\"tv.example\",\"port\":\"80\",\"server_protocol\":\"https\"}"));
        assertEquals("http://tv.example|99", signIn(activity, "{\"url\":\"tv.example\",\"port\":\"porta\"}"));
        assertEquals("http://tv.example:9000|99", signIn(activity, "{\"url\":\"tv.example:9000\",\"port\":\"8080\"}"));
        assertEquals("http://tv.example:9000", AppConstants.PREFIX);
        assertEquals("error: DNS inv\u00e1lido ou incompleto na resposta da API (baseUrl vazio).", signIn(activity, "{\"url\":\"\"}"));
        // a password with the address's own characters reaches the sign-in as it was typed
        assertEquals("http://tv.example|99", signIn(activity, "a&b #1", "{\"url\":\"tv.example\"}"));
    }

    @Test
    public void versionCheckGoesOnWithTheSameVersionAndForcesTheUpdateOrFailsOnBadAnswers() throws Exception {
        LoginActivity activity = started();
        Stubs.write("api/versao.json", "{\"versao\": \"1.0\"}");
        activity.setLoading(true);
        new BackgroundTask(new LoginColorCallback(activity), activity, 2).run();
        assertTrue(Stubs.until(() -> !activity.isLoading));
        assertFalse(showing("Atualiza\u00e7\u00e3o Dispon\u00edvel"));

        Stubs.write("api/versao.json", "");
        new BackgroundTask(new LoginColorCallback(activity), activity, 2).run();
        assertTrue(Stubs.until(() -> showing("Atualiza\u00e7\u00e3o Obrigat\u00f3ria")));
        dialog().dismiss();

        Stubs.write("api/versao.json", "{\"versao\": \"um\"}");
        new BackgroundTask(new LoginColorCallback(activity), activity, 2).run();
        assertTrue(Stubs.until(() -> showing("Erro de Conex\u00e3o")));
    }

    @Test
    public void updateDownloadsTheApkOnceInstallsAreAllowedAndOpensTheInstaller() throws Exception {
        LoginActivity activity = started();
        Stubs.write("api/versao.json", "{\"versao\": \"1.0.1\", \"url\": \"{base}/apk/unirp.apk\"}");
        new BackgroundTask(new LoginColorCallback(activity), activity, 2).run();
        assertTrue(Stubs.until(() -> showing("Atualiza\u00e7\u00e3o Dispon\u00edvel")));
        AlertDialog update = dialog();
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Stubs.until(() -> showing("Permiss\u00e3o Necess\u00e1ria")));
        dialog().dismiss();
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DownloadManager downloads = (DownloadManager) activity.getSystemService("download");
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(Stubs.base + "/apk/unirp.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        // the download manager says the download is complete
        Cursor cursor = downloads.query(new DownloadManager.Query());
        assertTrue(cursor.moveToFirst());
        long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        activity.getApplicationContext().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getDataString(), install.getDataString().matches("content://rp\\.unirpdemo\\.provider/updates/update_app_\\d+\\.apk"));
    }

    @Test
    public void remoteConfigTurningTheAppOffShowsItsMessageAndTheUpdateLink() throws Exception {
        Stubs.write("remoteconfig.json", "{\"app_active\": false, \"deactivation_message\": \"Vers\u00e3o desativada.\","
                + " \"update_link\": \"http://apps.example/unirp.apk\"}");
        try {
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            assertTrue(Stubs.until(() -> showing("Aviso Importante")));
            assertEquals("Vers\u00e3o desativada.", String.valueOf(shadowOf(dialog()).getMessage()));
            dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals("http://apps.example/unirp.apk", shadowOf(activity).getNextStartedActivity().getDataString());
            assertTrue(activity.isFinishing());

            // the next start, whose fetch fails, keeps the config it has: "OK" closes the app
            Stubs.write("remoteconfig.json", "{");
            LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
            assertTrue(Stubs.until(() -> showing("Aviso Importante")));
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(again.isFinishing());
        } finally {
            Stubs.write("remoteconfig.json", null);
            com.google.android.gms.tasks.Task<Void> reset = FirebaseRemoteConfig.getInstance().reset();
            assertTrue(Stubs.until(reset::isComplete));
        }
    }

    @Test
    public void theLoginButtonKeepsTheLastGoodColoursWhenTheBackendSendsBrokenOnes() throws Exception {
        Stubs.copy("api/cores.json", "api/cores.json");
        LoginActivity activity = started();
        assertTrue(Stubs.until(() -> app.storage.PrefsStore.load(activity, "cache_cores") != null));
        Stubs.write("api/cores.json", "{\"cores\": ");
        AppConstants.loginButtonColor = "#000000";
        new BackgroundTask(activity, new LoginColorCallback(activity), 10).run();
        assertTrue(Stubs.until(() -> "#1565C0".equals(AppConstants.loginButtonColor)));
        assertEquals(0xFF1565C0, ((android.graphics.drawable.GradientDrawable) activity.buttonLogin.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void trialIsOfferedAndItsRefusalShown() throws Exception {
        LoginActivity activity = started();
        assertEquals(View.VISIBLE, activity.testButton.getVisibility());
        new LoginTestHolder(activity, "device-1", 11).onSuccess("");
        assertTrue(Stubs.until(() -> toast("Voc\u00ea j\u00e1 efetuou o teste gr\u00e1tis ou o servi\u00e7o est\u00e1 indispon\u00edvel.")));
        assertFalse(activity.isLoading);

        Stubs.write("api/btnteste_status.json", "{\"status\": \"0\"}");
        new ButtonStatusTask(new LoginColorCallback(activity), 0).run();
        assertTrue(Stubs.until(() -> activity.testButton.getVisibility() == View.GONE));
    }

    @Test
    public void autoLoginActivatesTheDeviceOrChecksTheSavedLoginsKey() throws Exception {
        LoginActivity activity = started();
        prefs(activity).edit().putString("usuario", "ana").apply();
        activity.autoLoginTask.run();
        assertTrue(Stubs.until(() -> toast("Acesso negado: ID n\u00e3o autorizado.")));
        assertNull(prefs(activity).getString("usuario", null));

        prefs(activity).edit().putString("usuario", "ana").putString("senha", "123").putString("dns", "http://tv.example").apply();
        activity.autoLoginTask.run();
        assertEquals("http://tv.example", AppConstants.PREFIX);
        assertTrue(Stubs.until(() -> showing(ALERT)));
        assertNull(prefs(activity).getString("usuario", null));

        // a saved login with content younger than a day goes straight to Home
        prefs(activity).edit().putString("usuario", "ana").putString("senha", "123").putString("dns", "http://tv.example")
                .putString("expiry_date", "10/03/2026").putLong("last_content_update", System.currentTimeMillis()).apply();
        ConteudoCache.isObjectCachePopulated = true;
        activity.autoLoginTask.run();
        android.content.Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("10/03/2026", home.getStringExtra("expiry_date"));
        // logged in, the check is not made again
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        assertNull(shadowOf(activity).getNextStartedActivity());
        ConteudoCache.isObjectCachePopulated = false;
    }

    @Test
    public void remoteConfigThatCannotActivateOffersToCloseOrRetry() throws Exception {
        LoginActivity activity = started();
        new RemoteConfigListener(activity, 2).onComplete(Tasks.forException(new Exception("offline")));
        assertTrue(showing("Problema de Conex\u00e3o"));
        assertFalse(activity.isLoading);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountCheckPassedSavesTheLoginAndOpensHomeAfterTheChecklist() throws Exception {
        LoginActivity activity = started();
        AppConstants.PREFIX = Stubs.base;
        for (String action : new String[]{"get_live_streams", "get_live_categories", "get_vod_streams",
                "get_vod_categories", "get_series", "get_series_categories"}) {
            Stubs.write("panel/" + action + ".json", "[]");
        }
        Stubs.write("panel/xmltv.xml", "<tv></tv>");
        ContentLoader loader = new ContentLoader(activity);
        loader.doInBackground(new String[]{"ana", "123"});
        // begins behind the panel's account check, which the stand-in refuses
        loader.onPostExecute(new JSONObject("{\"user_info\":{\"status\":\"Active\",\"exp_date\":\"2026-03-10 12:00:00\"}}"));
        SharedPreferences prefs = prefs(activity);
        assertEquals("ana", prefs.getString("usuario", null));
        assertEquals("123", prefs.getString("senha", null));
        assertEquals(Stubs.base, prefs.getString("dns", null));
        assertEquals("10/03/2026", prefs.getString("expiry_date", null));

        assertTrue(Stubs.until(() -> shadowOf(activity).peekNextStartedActivity() != null));
        for (View icon : new View[]{activity.channelsIcon, activity.moviesIcon, activity.seriesIcon, activity.epgIcon}) {
            assertEquals(View.VISIBLE, icon.getVisibility());
        }
        android.content.Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("10/03/2026", home.getStringExtra("expiry_date"));
        assertTrue(prefs.getLong("last_content_update", 0) > 0);
    }

    @Test
    public void customDnsStartsTheVpnServiceAndTheLoginGoesOnWhenItIsReady() throws Exception {
        LoginActivity activity = started();
        prefs(activity).edit().putString("active_custom_dns", "Google").putString("last_primary_dns", "8.8.8.8")
                .putString("last_secondary_dns", "8.8.4.4").apply();
        activity.setLoading(true);
        new DnsSetupTask(new LoginColorCallback(activity), 1).run();
        // the VPN consent is asked; the user gives it
        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1001, consent.requestCode);
        ShadowVpnService.setPrepareResult(null);
        shadowOf(activity).receiveResult(consent.intent, android.app.Activity.RESULT_OK, null);
        assertTrue(toast("DNS customizado (Google) ativado."));
        android.content.Intent start = shadowOf(activity).getNextStartedService();
        assertEquals("start", start.getAction());
        assertEquals("8.8.8.8", MyVpnService.CUSTOM_DNS_1);
        assertTrue(activity.isLoading);

        Robolectric.buildService(MyVpnService.class, start).create().startCommand(0, 1);
        assertTrue(Stubs.until(() -> !activity.isLoading));
    }
}
