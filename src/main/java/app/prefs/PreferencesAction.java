package app.prefs;

import android.content.SharedPreferences;
import android.widget.Toast;

import rp.unirpdemo.LoginActivity;

/** The login screen and its saved login, handed through the device-id activation. */
public final class PreferencesAction {
    public final LoginActivity activity;
    public final SharedPreferences prefs;
    public final int kind;

    public PreferencesAction(LoginActivity activity, SharedPreferences prefs, int kind) {
        this.activity = activity;
        this.prefs = prefs;
        this.kind = kind;
    }

    public void showError(String message) {
        activity.setLoading(false);
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
