/*
 * Posts the outcome of an automatic trial request back to the login screen. Kinds 0 and 1 pass a
 * fixed error text to the DnsCallback's fail method. Kind 2 and any other kind clear the loading
 * state of the LoginActivity reached through the callback's LoginTestHolder and show a long toast:
 * kind 2 for a trial already used or unavailable, any other kind for a connection failure.
 */
package app.login;

import android.widget.Toast;

import rp.unirpdemo.LoginActivity;
import app.dns.DnsCallback;
import app.trial.LoginTestHolder;

public final class LoginMessageTask implements Runnable {
    public final int kind;
    public final DnsCallback sink;

    public LoginMessageTask(DnsCallback dnsCallback, int i) {
        this.kind = i;
        this.sink = dnsCallback;
    }

    @Override
    public final void run() {
        DnsCallback dnsCallback = this.sink;
        switch (this.kind) {
            case 0:
                dnsCallback.fail("Resposta vazia ao gerar teste automático.");
                return;
            case 1:
                // Kind 1 covers a server reply that does not split into four fields separated by
                // "|".
                dnsCallback.fail("Erro: resposta inválida do servidor (esperado 4 campos separados por |)");
                return;
            case 2:
                // The cast requires dnsCallback.holder to be a LoginTestHolder whose activity is a
                // LoginActivity; any other holder throws ClassCastException.
                LoginActivity loginActivity = (LoginActivity) ((LoginTestHolder) dnsCallback.holder).activity;
                int i = LoginActivity.instanceCount;
                loginActivity.setLoading(false);
                Toast.makeText((LoginActivity) ((LoginTestHolder) dnsCallback.holder).activity, "Você já efetuou o teste grátis ou o serviço está indisponível.", Toast.LENGTH_LONG).show();
                return;
            default:
                LoginActivity loginActivity2 = (LoginActivity) ((LoginTestHolder) dnsCallback.holder).activity;
                int i2 = LoginActivity.instanceCount;
                loginActivity2.setLoading(false);
                Toast.makeText((LoginActivity) ((LoginTestHolder) dnsCallback.holder).activity, "Falha na conexão. Verifique sua internet e tente novamente.", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
