/*
 * Shows a news screen made of a vertical ViewPager2 carousel and a WebView, filled by work running
 * on a two-thread pool. Once the view exists, two ApiFetchTask jobs are submitted, each with its
 * own main-looper Handler. parseAdUrls and fetchJson are static helpers that turn a JSON payload
 * into image URLs and download a response body. A shared mainHandler schedules the refresher
 * runnable: onResume posts it again, and onPause and onDestroyView clear it. The executor itself
 * lives until the fragment is destroyed.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import app.strings.CharTable2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager2.widget.ViewPager2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import rp.unirpdemo.R;

public class NovidadesFragment extends Fragment {

    private static final String TAG = "NovidadesFragment";
    /**
     * Used for both the connect and the read timeout, so a stalled server can hold a worker thread
     * for up to 15 s in each phase.
     */
    private static final int REQUEST_TIMEOUT_MS = 15000;
    /**
     * Delay before the refresher runs after each resume.
     */
    private static final long SLIDE_DELAY_MS = 4000;

    public WebView webView;
    public ViewPager2 carousel;

    /**
     * Stays null until assigned elsewhere; while null, onResume schedules nothing.
     */
    public DeferredCallback refresher;

    /**
     * Posts to the UI thread; onPause and onDestroyView remove every callback and message queued
     * through this instance.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Two threads let both fetch tasks from onViewCreated run at the same time instead of one
     * after the other.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_novidades, container, false);

        carousel = view.findViewById(R.id.carouselViewPager);
        webView = view.findViewById(R.id.newsWebView);

        carousel.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Keeps one page on each side of the current one built ahead of time, so the next slide is
        // ready when the pager moves.
        carousel.setOffscreenPageLimit(1);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Each task gets a separate Handler rather than mainHandler, so clearing mainHandler in
        // onPause or onDestroyView does not remove what these tasks post.
        executor.execute(new ApiFetchTask(this, new Handler(Looper.getMainLooper()), 1));

        executor.execute(new ApiFetchTask(this, new Handler(Looper.getMainLooper()), 0));
    }

    public static ArrayList<String> parseAdUrls(JSONObject json) {
        ArrayList<String> urls = new ArrayList<>();
        String[] keys = { "ads", "ads2", "ads3" };
        for (String key : keys) {
            if (json.has(key)) {
                String fileName = json.optString(key);
                // A JSON null comes back from optString as the text "null", which is why that
                // literal is skipped along with empty values.
                if (fileName != null && !fileName.isEmpty() && !fileName.equals("null")) {
                    if (fileName.startsWith("http://") || fileName.startsWith("https://")) {
                        urls.add(fileName);
                    } else {
                        // relative names are served from the API's image folder
                        urls.add(CharTable2.buildApiUrl("/img/").concat(fileName));
                    }
                }
            }
        }
        return urls;
    }

    /**
     * Blocking GET that must run off the main thread. It returns the body, or null on any
     * IOException, which includes timeouts and the exception getInputStream throws for status
     * codes of 400 and above.
     */
    public static String fetchJson(String urlString) {
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(REQUEST_TIMEOUT_MS);
            connection.setReadTimeout(REQUEST_TIMEOUT_MS);
            // The no-cache header and setUseCaches(false) both ask for a fresh copy, so edited
            // content shows up without a stale cached response.
            connection.setRequestProperty("Cache-Control", "no-cache");
            connection.setUseCaches(false);
            connection.connect();

            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder buffer = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators, so one "\n" is added back per line; a body
                // without a trailing newline ends up with one.
                buffer.append(line).append("\n");
            }
            return buffer.toString();
        } catch (IOException e) {
            Log.e(TAG, "Erro de IO ao baixar JSON de " + urlString, e);
            return null;
        } finally {
            // The connection is disconnected before the reader is closed; an error while closing
            // is only printed and does not change the returned value.
            if (connection != null) connection.disconnect();
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (webView != null) webView.onResume();
        if (refresher != null) {
            // Removing the callback first leaves at most one pending refresher, even if onResume
            // runs twice without an onPause in between.
            mainHandler.removeCallbacks(refresher);
            mainHandler.postDelayed(refresher, SLIDE_DELAY_MS);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (webView != null) webView.onPause();
        // Passing null clears the refresher and anything else queued on mainHandler, so nothing
        // fires while paused.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            // Detaches the WebView from its parent, then stops, clears and destroys it. Nulling
            // the field makes the null checks in onResume and onPause skip it afterwards.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) parent.removeView(webView);
            webView.stopLoading();
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        carousel = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** The executor outlives the view: a view made again (the fragment attached again) loads with it. */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts fetches still running; any later execute call on this pool is
        // rejected.
        executor.shutdownNow();
    }
}
