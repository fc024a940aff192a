package callbacks;

import android.widget.Toast;

import app.login.LoginCallback;
import app.login.ResultCallback;
import rp.unirpdemo.ContentLoader;
import rp.unirpdemo.LoginActivity;

/**
 * The step after a login is known: the backend's sign-in (kind 6, a ResultCallback) or the device-id activation's
 * key check (kind 7, a LoginCallback); both go on to the panel's account check with the username and password.
 */
public final class LoginResultHandler implements ResultCallback, LoginCallback {
    public final Object activity;
    public final String username;
    public final String password;
    public final int kind;

    public LoginResultHandler(Object activity, String username, String password, int kind) {
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.kind = kind;
    }

    private LoginActivity loginActivity() {
        return activity instanceof LoginActivity ? (LoginActivity) activity : ((app.prefs.PreferencesAction) activity).activity;
    }

    @Override
    public void onSuccess(String result) {
        new ContentLoader(loginActivity()).execute(new String[]{username, password});
    }

    @Override
    public void onError(String message) {
        showError(message);
    }

    @Override
    public void showError(String message) {
        LoginActivity loginActivity = loginActivity();
        loginActivity.setLoading(false);
        Toast.makeText(loginActivity, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showWarning(String message) {
        showError(message);
    }

    @Override
    public void onError2(String message) {
        LoginActivity loginActivity = loginActivity();
        loginActivity.setLoading(false);
        loginActivity.showError(message);
        loginActivity.getSharedPreferences("prefs", 0).edit().clear().apply();
    }
}
