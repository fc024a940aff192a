/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry reachable here
 * serves: only the members the app calls. fetchAndActivate() asks the Remote Config server (the system property
 * firebase.remoteconfig.url; none can be reached here, so the fetch fails as it does offline), activate() makes
 * the last fetched config the active one, reset() forgets it. Tasks are Play services' real Task API.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private boolean fetched;
    private boolean activated;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            fetch();
            fetched = true;
            return activateFetched();
        });
    }

    public Task<Boolean> activate() {
        return Tasks.call(executor, this::activateFetched);
    }

    public Task<Void> reset() {
        return Tasks.call(executor, () -> {
            fetched = false;
            activated = false;
            return null;
        });
    }

    /** True when a fetched config became the active one. */
    private boolean activateFetched() {
        boolean changed = fetched && !activated;
        activated = fetched;
        return changed;
    }

    private static void fetch() throws IOException {
        String url = System.getProperty("firebase.remoteconfig.url",
                "https://firebaseremoteconfig.googleapis.com/v1/projects/unirpdemo/namespaces/firebase:fetch");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            if (conn.getResponseCode() != 200) throw new IOException("HTTP " + conn.getResponseCode());
        } finally {
            conn.disconnect();
        }
    }
}
