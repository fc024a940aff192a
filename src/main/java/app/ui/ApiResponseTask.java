/*
 * Applies a JSON body, fetched off the main thread by ApiFetchTask and posted through a Handler,
 * to NovidadesFragment's views on the main thread. Mode 0 turns the first "data" entry into
 * carousel banners and starts auto-rotation through DeferredCallback. Any other mode reads
 * "link_jogo" and loads it into the fragment's WebView with touch and navigation blocked. Each
 * failure path (empty body, bad JSON, nothing usable) hides the target view. Every view access
 * first checks isAdded, since the post can run after the fragment is detached.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.HomeRowAdapter;
import app.transformer.CarouselPageTransformer;

public final class ApiResponseTask implements Runnable {

    /**
     * Mode 0 handles the novidades.json body; every other value (ApiFetchTask passes 1) handles
     * the jogo.json body.
     */
    public final int mode; // 0: parseAndDisplayBanners, 1: parseAndDisplayGame
    /**
     * Raw response text; null or empty is taken as a failed download and hides the target view.
     */
    public final String body;
    public final NovidadesFragment novidadesFragment;

    public ApiResponseTask(NovidadesFragment novidadesFragment, String body, int mode) {
        this.mode = mode;
        this.novidadesFragment = novidadesFragment;
        this.body = body;
    }

    @Override
    public void run() {
        switch(mode) {
            case 0:
                String responseBodyNews = body;

                if (responseBodyNews != null && !responseBodyNews.isEmpty()) {
                    try {
                        JSONObject jsonResponse = new JSONObject(responseBodyNews);

                        // Only element 0 of "data" is used; if "data" is absent or empty, nothing
                        // changes and the carousel keeps its current visibility.
                        if (jsonResponse.has("data") && jsonResponse.getJSONArray("data").length() > 0) {
                            JSONObject dataObject = jsonResponse.getJSONArray("data").getJSONObject(0);

                            ArrayList<String> newAdUrls = NovidadesFragment.parseAdUrls(dataObject);
                            // requireContext would throw on a detached fragment, so isAdded is
                            // checked first; an empty URL list hides the carousel instead.
                            if (novidadesFragment.isAdded() && !newAdUrls.isEmpty()) {
                                novidadesFragment.carousel.setVisibility(View.VISIBLE);
                                HomeRowAdapter adapterBanner = new HomeRowAdapter(novidadesFragment.requireContext(), newAdUrls);
                                //Aciona o adapter do banner
                                novidadesFragment.carousel.setAdapter(adapterBanner);
                                //Adiciona animação de transição entre as páginas
                                novidadesFragment.carousel.setPageTransformer(new CarouselPageTransformer(1));

                                //Inicia a rotação automática dos banners
                                if (newAdUrls.size() > 1) {
                                    // Rotation starts only with two or more banners; count lets
                                    // DeferredCallback wrap around, so with 3 banners the pages go
                                    // 0, 1, 2, 0.
                                    DeferredCallback charColdVis = new DeferredCallback(
                                            novidadesFragment,
                                            newAdUrls.size(),
                                            novidadesFragment.carousel,
                                            0
                                    );

                                    // DeferredCallback reposts fragment.refresher rather than
                                    // itself, so the rotation loop always continues with whatever
                                    // callback is stored here.
                                    novidadesFragment.refresher = charColdVis;
                                    // Agenda a primeira execução após 4000ms
                                    novidadesFragment.mainHandler.removeCallbacks(charColdVis);
                                    novidadesFragment.mainHandler.postDelayed(charColdVis,  4000);
                                }
                            } else {
                                if (novidadesFragment.isAdded()) {
                                    novidadesFragment.carousel.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed body or a wrong type under "data" ends here and hides the
                        // carousel rather than leaving old banners up.
                        View carousel;
                        Log.e("NovidadesFragment", "Erro de parsing JSON para banners: " + e.getMessage());
                        if (novidadesFragment.isAdded()) {
                            carousel = novidadesFragment.carousel;

                            carousel.setVisibility(View.GONE);
                        }
                    }
                } else {
                    Log.e("NovidadesFragment", "Falha ao baixar novidades.json.");
                    if (novidadesFragment.isAdded()) {
                        View carousel = novidadesFragment.carousel;
                        if (carousel != null) {
                            carousel.setVisibility(View.GONE);
                        }
                    }
                }
                break;

            default:

                String responseBodyGame = body;
                if (responseBodyGame != null && !responseBodyGame.isEmpty()) {
                    try {
                        // optString falls back to "" when "link_jogo" is missing, which leads to
                        // the hide branch instead of an exception.
                        JSONObject jsonObject = new JSONObject(responseBodyGame);

                        // Acessa o campo "link_jogo".
                        String gameUrl = jsonObject.optString("link_jogo", "");

                        // The WebView is shown only when the fragment is attached, the view exists
                        // and the link is non-empty; otherwise it is hidden.
                        if (novidadesFragment.isAdded() && novidadesFragment.webView != null && !gameUrl.isEmpty()) {
                            // Configura a WebView
                            novidadesFragment.webView.setVisibility(View.VISIBLE);
                            // Settings are applied before loadUrl so the first page load already
                            // runs with JavaScript and DOM storage.
                            novidadesFragment.webView.getSettings().setJavaScriptEnabled(true);
                            novidadesFragment.webView.getSettings().setDomStorageEnabled(true);
                            // Bloqueia a navegação para outros links
                            novidadesFragment.webView.setWebViewClient(new BlockingWebViewClient());

                            // Consome todos os toques na WebView.
                            novidadesFragment.webView.setOnTouchListener(new ConsumeTouchListener(0));

                            // Desativa o clique longo e o feedback tátil.
                            novidadesFragment.webView.setLongClickable(false);
                            // With ConsumeTouchListener(0) returning true for every touch and
                            // BlockingWebViewClient overriding every link load, the page can be
                            // displayed but not navigated away from.
                            novidadesFragment.webView.setHapticFeedbackEnabled(false);

                            novidadesFragment.webView.loadUrl(gameUrl);
                        } else {
                            if (novidadesFragment.isAdded()) {
                                View webView = novidadesFragment.webView;

                                if (webView != null) {
                                    webView.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A body that is not a JSON object hides the WebView.
                        Log.e("NovidadesFragment", "Erro de parsing JSON para o link da WebView: " + e.getMessage());
                        if (novidadesFragment.isAdded()) {
                            View webView = novidadesFragment.webView;

                            if (webView != null) {
                                webView.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // Reached for a null or empty body, as passed on from the fetch.
                    Log.e("NovidadesFragment", "Falha ao baixar jogo.json.");
                    if (novidadesFragment.isAdded()) {
                        View webView = novidadesFragment.webView;

                        if (webView != null) {
                            webView.setVisibility(View.GONE);
                        }
                    }
                }
                break;
        }

    }
}
