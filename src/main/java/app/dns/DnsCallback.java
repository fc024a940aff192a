package app.dns;

import android.util.Log;

import app.login.EpisodesLoader;
import app.login.LoginMessageTask;
import network.ExecutorHolder;
import app.request.ValuePair;
import app.trial.LoginTestHolder;

/** The trial request's answer: "dns|user|password|expiry" goes on to the panel's account check. */
public final class DnsCallback {
    public final LoginTestHolder holder;
    public final ValuePair pair;

    public DnsCallback(LoginTestHolder holder) {
        this.holder = holder;
        this.pair = new ValuePair(holder.deviceId, holder.activity);
    }

    public void onResolved(String value) {
        String[] parts = value.split("\\|");
        ExecutorHolder.mainHandler.post(new EpisodesLoader(this, parts[1], parts[2], 10));
    }

    /** The backend gave no trial. */
    public void fail(String message) {
        Log.e("LoginActivity", message);
        ExecutorHolder.mainHandler.post(new LoginMessageTask(this, 2));
    }

    /** The trial request could not be made. */
    public void showError(String message) {
        Log.e("LoginActivity", message);
        ExecutorHolder.mainHandler.post(new LoginMessageTask(this, 3));
    }
}
