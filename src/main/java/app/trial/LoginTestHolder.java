package app.trial;

import android.widget.Toast;

import app.dns.DnsCallback;
import app.login.DnsResolveTask;
import app.login.LoginCallback;
import network.ExecutorHolder;
import rp.unirpdemo.LoginActivity;

/** The free trial by device id: once the app's key is accepted, asks the backend for a trial login. */
public final class LoginTestHolder implements LoginCallback {
    public final LoginActivity activity;
    public final String deviceId;
    public final int kind;

    public LoginTestHolder(LoginActivity activity, String deviceId, int kind) {
        this.activity = activity;
        this.deviceId = deviceId;
        this.kind = kind;
    }

    @Override
    public void showWarning(String message) {
        activity.setLoading(false);
        Toast.makeText(activity, "Erro de rede na valida\u00e7\u00e3o da chave: " + message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(String extra) {
        ExecutorHolder.executor.execute(new DnsResolveTask(deviceId, new DnsCallback(this)));
    }

    @Override
    public void onError2(String message) {
        activity.setLoading(false);
        activity.showError(message);
        activity.getSharedPreferences("prefs", 0).edit().clear().apply();
    }
}
