/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry reachable here
 * serves: only the members the app calls. fetchAndActivate() asks the Remote Config server (the system property
 * firebase.remoteconfig.url, a placeholder by default; runs and tests point it at the stub server), whose answer
 * is a JSON object of key → value; activate() makes the last fetched config the active one, reset() forgets it.
 * getBoolean/getString read the active config, else the in-app defaults. Tasks are Play services' real Task API.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Map<String, Object> defaults = new HashMap<>();
    private JSONObject fetched;
    private JSONObject active;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            fetched = fetch();
            return activateFetched();
        });
    }

    public Task<Boolean> activate() {
        return Tasks.call(executor, this::activateFetched);
    }

    public Task<Void> reset() {
        return Tasks.call(executor, () -> {
            fetched = null;
            active = null;
            return null;
        });
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        return Tasks.call(executor, () -> {
            defaults.clear();
            defaults.putAll(values);
            return null;
        });
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public String getString(String key) {
        JSONObject config = active;
        if (config != null && config.has(key)) return config.optString(key);
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** True when a fetched config became the active one. */
    private boolean activateFetched() {
        boolean changed = fetched != null && fetched != active;
        active = fetched == null ? active : fetched;
        return changed;
    }

    private static JSONObject fetch() throws Exception {
        String url = System.getProperty("firebase.remoteconfig.url", "https://remoteconfig.example/config.json");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            if (conn.getResponseCode() != 200) throw new IOException("HTTP " + conn.getResponseCode());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                in.transferTo(body);
            }
            return new JSONObject(body.toString(StandardCharsets.UTF_8.name()));
        } finally {
            conn.disconnect();
        }
    }
}
