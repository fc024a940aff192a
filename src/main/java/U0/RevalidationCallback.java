package U0;

import android.content.SharedPreferences;
import android.widget.Toast;

import app.login.ResultCallback;
import app.ui.UserFragment;

/** The answer to the sign-in made again after a renewal: the new expiry date is saved and shown. */
public final class RevalidationCallback implements ResultCallback {
    public final UserFragment fragment;
    public final SharedPreferences preferences;
    public final int kind;

    public RevalidationCallback(UserFragment fragment, SharedPreferences preferences, int kind) {
        this.fragment = fragment;
        this.preferences = preferences;
        this.kind = kind;
    }

    /** The result is "PREFIX|exp_date". */
    @Override
    public void onSuccess(String result) {
        String[] parts = result.split("\\|", 2);
        SharedPreferences.Editor editor = preferences.edit().putString("dns", parts[0]);
        if (parts.length > 1 && !parts[1].isEmpty()) editor.putString("expiry_date", parts[1]);
        editor.apply();
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), "Credenciais revalidadas.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String message) {
        showError(message);
    }

    @Override
    public void showError(String message) {
        if (fragment.getContext() != null) Toast.makeText(fragment.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
