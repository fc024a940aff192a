package U0;

import android.content.SharedPreferences;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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
        String expiry = parts.length > 1 ? expiryDate(parts[1]) : null;
        if (expiry != null) editor.putString("expiry_date", expiry);
        editor.apply();
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), "Credenciais revalidadas.", Toast.LENGTH_SHORT).show();
        }
    }

    /** The panel's exp_date as ContentLoader saves it (dd/MM/yyyy): from yyyy-MM-dd HH:mm:ss, else epoch seconds or milliseconds. */
    static String expiryDate(String value) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(value);
        } catch (ParseException e) {
            try {
                long timestamp = Long.parseLong(value);
                date = new Date(String.valueOf(timestamp).length() <= 10 ? timestamp * 1000 : timestamp);
            } catch (NumberFormatException notANumber) {
                return null;
            }
        }
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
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
