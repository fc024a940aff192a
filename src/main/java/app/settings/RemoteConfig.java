package app.settings;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config.AppConstants;

/** Applies the backend's config (image addresses, colours) to the AppConstants setting of the same name. */
public class RemoteConfig {

    /** One entry of the image/QR list. */
    public static void applyEntry(JSONObject entry) {
        applySection(entry);
    }

    /** A section of settings: each key that names an AppConstants setting sets it; others are ignored. */
    public static void applySection(JSONObject section) {
        for (Iterator<String> keys = section.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                Field field = AppConstants.class.getField(key);
                if (!Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) continue;
                if (field.getType() == String.class) {
                    field.set(null, section.optString(key));
                } else if (field.getType() == List.class) {
                    JSONArray array = section.optJSONArray(key);
                    List<String> values = new ArrayList<>();
                    for (int i = 0; array != null && i < array.length(); i++) values.add(array.optString(i));
                    field.set(null, values);
                }
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // not a setting of the app
            }
        }
    }
}
