package rp.unirpdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapter.HomeRowAdapter;
import app.ui.CategoryBlockDialog;
import app.ui.RenewalWebViewClient;
import app.ui.RenewalWebViewDialogFragment;
import app.ui.UserFragment;
import rp.unirpdemo.models.Categoria;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {
    HomeActivity home;
    UserFragment user;
    SharedPreferences prefs;

    /** Home behind its key check, on the Ajustes tab, with the contact QR code the splash config gave. */
    @Before
    public void ajustesTab() throws Exception {
        new HomeActivityTest().data();
        A1.a.k = Stubs.base + "/img/qr.png";
        home = HomeActivityTest.started(HomeActivityTest.day(30));
        HomeActivityTest.keyPassed(home);
        home.tabLayout.getTabAt(7).select();
        user = (UserFragment) HomeActivityTest.shown(home);
        prefs = home.getSharedPreferences("prefs", 0);
    }

    /** The newest service intent started since the last call. */
    static Intent service() {
        Intent last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) last = next;
        return last;
    }

    /** Clicks the card and runs the dialog's show listener, which sets its buttons. */
    static AlertDialog open(android.view.View card) {
        HomeActivityTest.press(card);
        shadowOf(Looper.getMainLooper()).idle();
        return LoginActivityTest.dialog();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void accountPlayerChoiceAndRefresh() throws Exception {
        assertEquals("ana", user.usernameText.getText().toString());
        assertEquals("123", user.passwordText.getText().toString());
        assertEquals(2131231097, shadowOf(user.renewalQrImage.getDrawable()).getCreatedFromResId());

        AlertDialog dialog = open(user.playerCard);
        assertEquals("Escolha o player", LoginActivityTest.title());
        ((ListView) shadowOf(dialog).getView()).setItemChecked(1, true);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Player externo", prefs.getString("player_preferido", null));
        assertEquals("Player externo", user.preferredPlayerText.getText().toString());

        Stubs.write("panel/get_live_streams.json", "[{\"num\": 1, \"name\": \"Canal Novo\", \"stream_id\": \"301\", \"category_id\": \"2\"}]");
        HomeActivityTest.press(user.refreshListCard);
        assertTrue(LoginActivityTest.toast("Atualizando as listas..."));
        assertTrue(Stubs.until(() -> ChannelListFragmentTest.ids(ConteudoCache.listaCanais).equals(Arrays.asList("301"))));
        // the "updating" overlay goes with its text
        assertTrue(Stubs.until(() -> home.loadingLayout.getVisibility() == android.view.View.GONE));
        assertFalse(home.loadingText.isShown());
    }

    @Test
    public void logoutAfterConfirmationClearsEverythingAndOpensTheLogin() throws Exception {
        click(open(user.logoutCard), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Sair", LoginActivityTest.title());
        assertNull(prefs.getString("usuario", null));
        assertTrue(ConteudoCache.listaCanais.isEmpty());
        assertEquals("stop", service().getAction());
        Intent login = MoviesFragmentTest.started(LoginActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(home.isFinishing());
    }

    @Test
    public void customDnsIsSavedAndStartsTheVpnAndOffStopsIt() throws Exception {
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null);
        AlertDialog dialog = open(user.changeDnsCard);
        ListView providers = (ListView) shadowOf(dialog).getView();
        assertEquals(4, providers.getAdapter().getCount());
        assertEquals("Cloudflare", providers.getAdapter().getItem(2));
        providers.setItemChecked(2, true);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("1.1.1.1", prefs.getString("last_primary_dns", null));
        assertEquals("1.0.0.1", prefs.getString("last_secondary_dns", null));
        assertEquals("Cloudflare", user.dnsText.getText().toString());
        Intent start = service();
        assertEquals("start", start.getAction());
        assertEquals(MyVpnService.class.getName(), start.getComponent().getClassName());

        dialog = open(user.changeDnsCard);
        ((ListView) shadowOf(dialog).getView()).setItemChecked(0, true);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Desativado", prefs.getString("active_custom_dns", null));
        assertFalse(prefs.contains("last_primary_dns"));
        assertEquals("stop", service().getAction());
    }

    CategoryBlockDialog blockDialog() {
        HomeActivityTest.press(user.contentLockCard);
        shadowOf(Looper.getMainLooper()).idle();
        return (CategoryBlockDialog) user.getParentFragmentManager().findFragmentByTag("CategoryBlockDialog");
    }

    /** Ticks the category's row of the dialog's list. */
    static void tick(CategoryBlockDialog dialog, String id) {
        RecyclerView list = dialog.categoriesList;
        HomeRowAdapter adapter = (HomeRowAdapter) list.getAdapter();
        for (int i = 0; i < adapter.items.size(); i++) {
            if (((Categoria) adapter.items.get(i)).getId().equals(id)) SportsGuideFragmentTest.row(list, i).performClick();
        }
    }

    /** Types the keys on the remote's keyboard into the field. */
    static void type(android.widget.EditText field, String keys) {
        for (char key : keys.toCharArray()) {
            int code = android.view.KeyEvent.keyCodeFromString("KEYCODE_" + Character.toUpperCase(key));
            field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code));
            field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, code));
        }
    }

    /** The first use sets a 4-digit PIN with the blocked categories; later the PIN is asked before the list can change. */
    @Test
    public void categoryBlockWithPin() throws Exception {
        CategoryBlockDialog first = blockDialog();
        assertEquals("Defina uma senha de 4 d\u00edgitos para proteger as categorias:", first.messageText.getText().toString());
        assertEquals(Arrays.asList("1", "2", "10", "11", "20", "21"), ((HomeRowAdapter) first.categoriesList.getAdapter()).items.stream()
                .map(c -> ((Categoria) c).getId()).collect(java.util.stream.Collectors.toList()));
        tick(first, "11");
        // the PIN field takes digits only, four at most, and hides them
        type(first.searchInput, "12ab");
        assertEquals("12", first.searchInput.getText().toString());
        assertTrue(first.searchInput.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        HomeActivityTest.press(first.cancelButton);
        assertTrue(LoginActivityTest.toast("A senha deve ter 4 d\u00edgitos."));
        type(first.searchInput, "3456");
        assertEquals("1234", first.searchInput.getText().toString());
        HomeActivityTest.press(first.cancelButton);
        assertEquals("1234", prefs.getString("block_password", null));
        assertEquals(new HashSet<>(Arrays.asList("11")), prefs.getStringSet("blocked_categories", null));
        home.tabLayout.getTabAt(2).select();
        assertEquals(Arrays.asList("501"), MoviesFragmentTest.ids(((app.ui.MoviesFragment) HomeActivityTest.shown(home)).filteredMovies));
        home.tabLayout.getTabAt(7).select();
        user = (UserFragment) HomeActivityTest.shown(home);

        CategoryBlockDialog again = blockDialog();
        assertEquals("Digite a senha para gerenciar as categorias bloqueadas:", again.messageText.getText().toString());
        again.searchInput.setText("9999");
        again.cancelButton.performClick();
        assertTrue(LoginActivityTest.toast("Senha incorreta."));
        again.searchInput.setText("1234");
        again.cancelButton.performClick();
        assertEquals("Salvar Altera\u00e7\u00f5es", again.cancelButton.getText().toString());
        tick(again, "11");
        again.cancelButton.performClick();
        assertTrue(prefs.getStringSet("blocked_categories", null).isEmpty());
    }

    /** The renewal page ends with the device id; a success URL signs in again, a failure URL reports it, tel: leaves the app. */
    @Test
    public void renewalPageSuccessFailureAndExternalLinks() throws Exception {
        String port = Stubs.base.substring(Stubs.base.lastIndexOf(':') + 1);
        Stubs.write("accounts/ana/123.json", "{\"user_info\":{\"username\":\"ana\",\"exp_date\":\"1767225600\"},"
                + "\"server_info\":{\"url\":\"127.0.0.1\",\"port\":\"" + port + "\",\"server_protocol\":\"http\"}}");
        HomeActivityTest.press(user.renewalCard);
        shadowOf(Looper.getMainLooper()).idle();
        RenewalWebViewDialogFragment renewal = (RenewalWebViewDialogFragment) user.getParentFragmentManager().findFragmentByTag("RenewalWebViewDialogFragment");
        String androidId = android.provider.Settings.Secure.getString(home.getContentResolver(), "android_id");
        assertEquals(Stubs.base + "/renovar.php?id=" + androidId, shadowOf(renewal.webView).getLastLoadedUrl());
        RenewalWebViewClient client = (RenewalWebViewClient) shadowOf(renewal.webView).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(renewal.webView, "tel:+5500000000"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        assertFalse(client.shouldOverrideUrlLoading(renewal.webView, Stubs.base + "/renovar.php"));

        client.onPageStarted(renewal.webView, Stubs.base + "/pagamento_falhou", null);
        assertTrue(LoginActivityTest.toast("Pagamento n\u00e3o conclu\u00eddo ou cancelado."));
        // the page stays until its close button is pressed
        HomeActivityTest.press(renewal.requireView().findViewById(R.id.btnClose));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(renewal.isAdded());
        client.onPageStarted(renewal.webView, Stubs.base + "/pagamento_concluido", null);
        assertTrue(Stubs.until(() -> LoginActivityTest.toast("Credenciais revalidadas.")));
        assertEquals(Stubs.base, prefs.getString("dns", null));
        // the renewed expiry (epoch seconds from the panel) is saved as the header reads it, which shows it within a minute
        String renewed = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.getDefault()).format(new java.util.Date(1767225600000L));
        assertEquals(renewed, prefs.getString("expiry_date", null));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertEquals("EXP: " + renewed, home.highlightText.getText().toString());
    }
}
