/*
 * Runs one of three login-time steps on the LoginActivity reached through the callback's activity
 * field, chosen by kind. Kind 0 logs an empty version-block response and queues kind 2 through
 * runOnUiThread. Kind 1 applies a saved custom DNS: it either continues login directly, asks once
 * for VPN consent and parks the DNS choice on the activity, or registers the activity's ready
 * receiver and starts MyVpnService. Any other kind shows a non-cancellable mandatory-update
 * dialog.
 */
package app.login;

import rp.unirpdemo.R;

import app.ui.DialogClickListener;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.util.Log;
import android.widget.Toast;

import util.LogHelper;
import rp.unirpdemo.LoginActivity;
import rp.unirpdemo.LoginColorCallback;
import rp.unirpdemo.MyVpnService;

public final class DnsSetupTask implements Runnable {
    public final int kind;
    public final LoginColorCallback loginHolder;

    public DnsSetupTask(LoginColorCallback loginHolder, int kind) {
        this.kind = kind;
        this.loginHolder = loginHolder;
    }

    @Override
    public final void run() {
        LoginColorCallback loginColorCallback = this.loginHolder;
        switch (kind) {
            case 0:
                Log.e("LoginActivity", "Erro na verificação de bloqueio de versões: Resposta vazia ou nula ao verificar bloqueio de versão.");
                // The dialog step is handed to runOnUiThread as a new kind 2 task rather than
                // being shown here.
                DnsSetupTask dnsSetupTask = new DnsSetupTask(loginColorCallback, 2);
                LoginActivity loginActivity = loginColorCallback.activity;
                loginActivity.runOnUiThread(dnsSetupTask);
                return;
            case 1:
                LoginActivity loginActivity2 = loginColorCallback.activity;
                SharedPreferences sharedPreferences = loginActivity2.getSharedPreferences("prefs", 0);
                String string = sharedPreferences.getString("active_custom_dns", "Desativado");
                String string2 = sharedPreferences.getString("last_primary_dns", "");
                String string3 = sharedPreferences.getString("last_secondary_dns", "");
                // Login continues without a VPN when the saved DNS name is "Desativado", which is
                // also the default when nothing is stored, or when no primary server is saved. An
                // empty secondary server is accepted.
                if ("Desativado".equals(string) || string2.isEmpty()) {
                    loginActivity2.continueLogin();
                    return;
                }
                // The servers go into static fields of MyVpnService before it starts, because the
                // start intent carries only the "start" action.
                MyVpnService.CUSTOM_DNS_1 = string2;
                MyVpnService.CUSTOM_DNS_2 = string3;
                // VpnService.prepare returns null when VPN consent is already granted, otherwise
                // an intent for the consent screen.
                Intent prepare = VpnService.prepare(loginActivity2);
                if (prepare != null) {
                    // The flag limits the request to one attempt: if consent is still missing on a
                    // later run, login proceeds with a warning instead of asking again.
                    if (loginActivity2.vpnPermissionRequested) {
                        Toast.makeText(loginActivity2, "Permissão para trocar DNS não concedida. O app pode não funcionar como esperado.", Toast.LENGTH_LONG).show();
                        loginActivity2.continueLogin();
                        return;
                    }
                    loginActivity2.vpnPermissionRequested = true;
                    // The DNS choice is kept on the activity while the consent screen, launched
                    // with request code 1001, is open.
                    loginActivity2.pendingPrimaryDns = string2;
                    loginActivity2.pendingSecondaryDns = string3;
                    loginActivity2.pendingDnsName = string;
                    loginActivity2.startActivityForResult(prepare, 1001);
                    return;
                }
                IntentFilter intentFilter = new IntentFilter("com.cg004.dgsiptv.VPN_READY");
                // The ready receiver is registered before the service is started, so a broadcast
                // sent as soon as the service starts is already listened for.
                loginActivity2.registerReceiver(loginActivity2.vpnReadyReceiver, intentFilter);
                Intent intent = new Intent(loginActivity2, (Class<?>) MyVpnService.class);
                intent.setAction("start");
                try {
                    loginActivity2.startService(intent);
                    Toast.makeText(loginActivity2, "DNS customizado (" + string + ") ativado.", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    // A failed service start is logged, warned about and falls back to normal
                    // login without custom DNS.
                    LogHelper.logError(e, new StringBuilder("Falha ao iniciar serviço VPN diretamente: "), "LoginActivity");
                    Toast.makeText(loginActivity2, "Erro ao iniciar serviço DNS. O app pode não funcionar como esperado.", Toast.LENGTH_LONG).show();
                    loginActivity2.continueLogin();
                    return;
                }
            default:
                LoginActivity loginActivity3 = loginColorCallback.activity;
                // The loading state is cleared before the blocking dialog appears; its only button
                // is handled by DialogClickListener kind 3 with the same callback.
                loginActivity3.setLoading(false);
                new AlertDialog.Builder(loginActivity3,R.style.AppDialogTheme)
                        .setTitle("Atualização Obrigatória")
                        .setMessage("Resposta vazia ou nula ao verificar bloqueio de versão.\n" + "Por favor, atualize o aplicativo para continuar.")
                        .setPositiveButton("Fechar", new DialogClickListener(3, loginColorCallback))
                        .setCancelable(false)
                        .show();
                return;
        }
    }
}
