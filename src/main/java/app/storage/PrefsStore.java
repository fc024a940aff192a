package app.storage;

import android.content.Context;

/** The backend's last config answers, kept for when the backend cannot be reached. */
public class PrefsStore {
    private static final String NAME = "config_cache";

    public static void save(Context context, String key, String json) {
        context.getSharedPreferences(NAME, 0).edit().putString(key, json).apply();
    }

    public static String load(Context context, String key) {
        return context.getSharedPreferences(NAME, 0).getString(key, null);
    }
}
