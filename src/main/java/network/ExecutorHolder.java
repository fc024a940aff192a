package network;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's background threads, the main thread's handler and its plain HTTP GET. */
public class ExecutorHolder {
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);
    public static final ExecutorService background = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The TMDB API that TrailerFetchTask asks; the setting unirp.tmdb points it elsewhere. */
    public static final String TMDB_BASE = "https://api.themoviedb.org/3/";

    /** A query parameter's value (a login, a password) as it goes into an address: UTF-8, percent-encoded. */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** GETs the address and returns the body; an answer other than 2xx is an IOException. */
    public static String fetch(String url) throws IOException {
        String tmdb = System.getProperty("unirp.tmdb");
        if (tmdb != null && url.startsWith(TMDB_BASE)) url = tmdb + url.substring(TMDB_BASE.length());
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try {
            int code = conn.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            conn.disconnect();
        }
    }
}
