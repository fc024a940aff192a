/*
 * Startup screen that fetches a JSON config over HTTP and copies image URLs from it into static
 * fields of A1.a by reflection. It then either plays up to three carousel images or moves straight
 * on to LoginActivity. Network reads and bitmap decoding run on a single background thread, and
 * their results are posted to the main looper through mainHandler. Carousel steps are timed on
 * scheduler, which onDestroy clears. Failures are logged and lead to LoginActivity after a delay,
 * and the destroyed flag keeps posted work from opening it after the activity is gone.
 */
package rp.unirpdemo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class SplashActivity extends Activity {

    private static final String TAG = "SplashActivity";

    /**
     * Set first in onDestroy. It is checked on the main thread before the carousel starts, at each
     * carousel step and before LoginActivity opens.
     */
    private volatile boolean destroyed = false;

    private Handler mainHandler;
    /**
     * A second handler on the same looper, so onDestroy can drop pending carousel steps without
     * clearing mainHandler's posts, which rely on destroyed instead.
     */
    private Handler scheduler;
    private ExecutorService backgroundExecutor;

    private ImageView backgroundView;
    private ImageView carouselView;
    private TextView loadingStatusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IDSplashActivity.layout_activity_splash);

        // IDs e Strings estão no pacote rp.unirpdemo (arquivo IDSplashActivity.java)
        backgroundView = findViewById(IDSplashActivity.id_splash_background_image);
        carouselView = findViewById(IDSplashActivity.id_image_carousel_pager);
        loadingStatusText = findViewById(IDSplashActivity.id_loading_status_text);

        mainHandler = new Handler(Looper.getMainLooper());
        scheduler = new Handler(Looper.getMainLooper());
        // One thread, so the config request and each image download run one at a time in
        // submission order.
        backgroundExecutor = Executors.newSingleThreadExecutor();

        setLoadingText(IDSplashActivity.MSG_INICIANDO);
        fetchConfigData();
    }

    private void setLoadingText(final String txt) {
        if (loadingStatusText != null) {
            // Always posts, even from the main thread, so the method can be called from the
            // background task; the text changes on a later pass of the looper.
            mainHandler.post(() -> loadingStatusText.setText(txt));
        }
    }

    private void fetchConfigData() {
        setLoadingText(IDSplashActivity.MSG_BUSCANDO_CONFIGURACOES);
        backgroundExecutor.execute(() -> {
            HttpURLConnection conn = null;
            try {
                URL url = new URL(IDSplashActivity.BASE_URL + "?id=" + IDSplashActivity.ApiApp + "&rp=" + IDSplashActivity.CONFIG_ENDPOINT);
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(7000);
                conn.setReadTimeout(7000);
                conn.setRequestMethod("GET");

                int code = conn.getResponseCode();
                // Only 200 counts as success. Any other code is logged and leads to login after
                // 1200 ms, the same as a thrown exception.
                if (code == 200) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) sb.append(line);
                    reader.close();

                    JSONObject json = new JSONObject(sb.toString());

                    // Atualiza URLs globais em A1/a.java
                    updateConfigUrls(json);

                    // optInt falls back to the defaults when a key is missing or not numeric, and
                    // an absent carousel_images object leaves all three slots null.
                    int isSplashEnabled = json.optInt("is_splash_enabled", IDSplashActivity.DEFAULT_SPLASH_ENABLED);
                    int carouselClock = json.optInt("carousel_clock", IDSplashActivity.DEFAULT_CAROUSEL_DELAY);
                    JSONObject images = json.optJSONObject("carousel_images");
                    String[] imagens = new String[]{
                            images != null ? images.optString("carousel_1", null) : null,
                            images != null ? images.optString("carousel_2", null) : null,
                            images != null ? images.optString("carousel_3", null) : null
                    };

                    mainHandler.post(() -> {
                        if (destroyed) return;
                        // The carousel needs the flag equal to 1 and at least one URL. If the
                        // first URL is present, it is shown at once and the sequence starts at
                        // index 1. Otherwise the sequence starts at 0, and the first image appears
                        // only after one carouselClock delay.
                        if (isSplashEnabled == 1 && (imagens[0] != null || imagens[1] != null || imagens[2] != null)) {
                            setLoadingText(IDSplashActivity.MSG_CARREGANDO_IMAGENS);
                            if (imagens[0] != null) {
                                loadImageIntoView(imagens[0], carouselView, () -> {
                                    startCarouselSequence(imagens, carouselClock, 1);
                                });
                            } else {
                                startCarouselSequence(imagens, carouselClock, 0);
                            }
                        } else {
                            if (backgroundView != null) backgroundView.setVisibility(View.VISIBLE);
                            setLoadingText(IDSplashActivity.MSG_SPLASH_DESATIVADO);
                            proceedToLogin(500);
                        }
                    });
                } else {
                    Log.e(TAG, "fetchConfigData - responseCode=" + code);
                    mainHandler.post(() -> {
                        if (backgroundView != null) backgroundView.setVisibility(View.VISIBLE);
                        setLoadingText(IDSplashActivity.MSG_ERRO_CONEXAO);
                        proceedToLogin(1200);
                    });
                }
            } catch (Exception e) {
                Log.e(TAG, "Erro ao buscar config: " + e.getMessage(), e);
                mainHandler.post(() -> {
                    if (backgroundView != null) backgroundView.setVisibility(View.VISIBLE);
                    setLoadingText(IDSplashActivity.MSG_ERRO_CONEXAO);
                    proceedToLogin(1200);
                });
            } finally {
                if (conn != null) conn.disconnect();
            }
        });
    }

    private void startCarouselSequence(final String[] imagens, final int tempoMs, final int startIndex) {
        // A one-element array lets the anonymous runnable advance a counter kept across its runs.
        final int[] index = {startIndex};
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                // Null and empty slots are skipped: for slots {a, null, c} starting at 1, index 1
                // is passed over and c is loaded.
                while (index[0] < imagens.length && (imagens[index[0]] == null || imagens[index[0]].isEmpty())) {
                    index[0]++;
                }
                if (index[0] < imagens.length) {
                    String url = imagens[index[0]];
                    loadImageIntoView(url, carouselView, () -> {
                        index[0]++;
                        // this is the anonymous runnable, so it reschedules itself. The delay
                        // starts after the image is set, so each image stays for about tempoMs.
                        // With three images and 3000 ms, the last image shows for 3000 ms plus the
                        // 300 ms before login.
                        scheduler.postDelayed(this, tempoMs);
                    });
                } else {
                    proceedToLogin(300);
                }
            }
        };
        scheduler.postDelayed(task, tempoMs);
    }

    private void loadImageIntoView(final String urlStr, final ImageView target, final Runnable onLoaded) {
        // Missing input still posts the callback, so a carousel step never stalls.
        if (urlStr == null || target == null) {
            if (onLoaded != null) mainHandler.post(onLoaded);
            return;
        }
        backgroundExecutor.execute(() -> {
            Bitmap bmp = null;
            try {
                URL url = new URL(urlStr);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setConnectTimeout(7000);
                conn.setReadTimeout(7000);
                conn.connect();
                InputStream is = conn.getInputStream();
                // decodeStream returns null for data it cannot decode, and the view then keeps its
                // previous image.
                bmp = BitmapFactory.decodeStream(is);
                if (is != null) is.close();
            } catch (Exception e) {
                Log.e(TAG, "loadImageIntoView erro: " + e.getMessage());
            }
            final Bitmap finalBmp = bmp;
            mainHandler.post(() -> {
                try {
                    if (finalBmp != null) {
                        target.setImageBitmap(finalBmp);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Erro ao definir bitmap na ImageView: " + e.getMessage());
                } finally {
                    // finally runs the callback even when setting the bitmap throws, so the next
                    // carousel step is always scheduled.
                    if (onLoaded != null) onLoaded.run();
                }
            });
        });
    }

    private void proceedToLogin(int delayMs) {
        // Negative delays are clamped to 0.
        mainHandler.postDelayed(() -> {
            if (destroyed) return;
            try {
                Intent it = new Intent(this, LoginActivity.class);
                startActivity(it);
                // finish removes the splash from the back stack, so pressing back from login does
                // not return here.
                finish();
            } catch (Exception e) {
                Log.e(TAG, "Erro ao abrir LoginActivity: " + e.getMessage());
            }
        }, Math.max(0, delayMs));
    }

    private void updateConfigUrls(JSONObject response) {
        try {
            // A missing class or any missing one of the four fields throws before anything is set,
            // so in that case no field changes and the exception is only logged.
            Class<?> configClass = Class.forName("A1.a");

            Field fieldH = configClass.getDeclaredField("h"); // logo_url
            Field fieldI = configClass.getDeclaredField("i"); // background_url
            Field fieldK = configClass.getDeclaredField("k"); // contact_qr_code_url
            Field fieldL = configClass.getDeclaredField("l");

            fieldH.setAccessible(true);
            fieldI.setAccessible(true);
            fieldK.setAccessible(true);
            fieldL.setAccessible(true);

            // set(null, ...) writes static fields, and only keys present in the response overwrite
            // the current values.
            if (response.has("logo")) fieldH.set(null, response.optString("logo", ""));
            if (response.has("background")) fieldI.set(null, response.optString("background", ""));
            if (response.has("contact_qr_code")) fieldK.set(null, response.optString("contact_qr_code", ""));
        } catch (Exception e) {
            Log.e(TAG, "Erro ao atualizar URLs de configura\u00e7\u00e3o: " + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        // shutdownNow interrupts a running download and drops queued ones. Clearing scheduler
        // removes pending carousel steps, while mainHandler posts that would start the carousel or
        // open login stop at the destroyed check.
        try { if (backgroundExecutor != null) backgroundExecutor.shutdownNow(); } catch (Exception ignored) {}
        try { if (scheduler != null) scheduler.removeCallbacksAndMessages(null); } catch (Exception ignored) {}
        super.onDestroy();
    }
}
