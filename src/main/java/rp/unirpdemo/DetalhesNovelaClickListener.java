/*
 * Handles the buttons of the novela details screen by action code: 0 opens a trailer dialog, 1
 * toggles the series in the stored favorites, and any other value opens the episode list. State
 * comes from the DetalhesNovelaActivity passed in: trailerKey, serie, prefs and the category and
 * series ids. The trailer dialog embeds a YouTube iframe in a WebView, and its progress bar is
 * shared by a ProgressWebChromeClient and a TrailerWebViewClient.
 */
package rp.unirpdemo;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashSet;

import rp.unirpdemo.models.Serie;
import util.LogHelper;

public final class DetalhesNovelaClickListener implements View.OnClickListener {
    public final int action;
    public final DetalhesNovelaActivity activity;

    public DetalhesNovelaClickListener(DetalhesNovelaActivity detalhesNovelaActivity, int action) {
        this.action = action;
        this.activity = detalhesNovelaActivity;
    }

    @Override
    public final void onClick(View view) {
        DetalhesNovelaActivity activity = this.activity;
        switch (this.action) {
            case 0:
                String trailerKey = activity.trailerKey;
                if (trailerKey == null || trailerKey.isEmpty()) {
                    Toast.makeText(activity, "Trailer não disponível.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Unlike the kids screen, this embed URL uses plain http and hides the player
                // controls with controls=0.
                String youtubeEmbedUrlTvV = "http://www.youtube.com/embed/" + trailerKey + "?autoplay=1&controls=0&modestbranding=1&rel=0&showinfo=0";

                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialogTheme);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_trailer, null);

                builder.setView(dialogView);
                builder.setCancelable(true);
                // The dialog is created before its views are wired, so its window can be sized and
                // the close button can dismiss it; here the width is set before show().
                AlertDialog dialog = builder.create();

                if (dialog.getWindow() != null) {
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.getWindow().setAttributes(lp);
                }

                WebView webView = dialogView.findViewById(R.id.trailerWebView);
                ProgressBar progressBar = dialogView.findViewById(R.id.trailerProgressBar);
                Button closeButton = dialogView.findViewById(R.id.closeDialogButton);
                TextView dialogTitleTv = dialogView.findViewById(R.id.dialogTitleTextView);

                dialogTitleTv.setText("Trailer: " + activity.serie.getNome());

                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setUseWideViewPort(true);
                // With the user-gesture requirement off, autoplay=1 can start the video without a
                // tap.
                webSettings.setMediaPlaybackRequiresUserGesture(false);
                webSettings.setDomStorageEnabled(true);
                webSettings.setBuiltInZoomControls(false);
                webSettings.setDisplayZoomControls(false);
                webSettings.setSupportZoom(false);
                webSettings.setPluginState(WebSettings.PluginState.ON);
                webSettings.setAllowFileAccess(true);
                webSettings.setAllowContentAccess(true);
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                webSettings.setUserAgentString("Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.114 Safari/537.36 Google/TV Mobile/2023");

                // The same progress bar is given to both the chrome client and the view client.
                webView.setWebChromeClient(new ProgressWebChromeClient(progressBar, 1));
                webView.setWebViewClient(new TrailerWebViewClient(activity, progressBar, 2));
                // The page stretches the iframe across a black body with no margins; the embed URL
                // is placed in src without encoding.
                String html = LogHelper.concat("<!DOCTYPE html><html><head><style type=\"text/css\">html, body {margin: 0; padding: 0; width: 100%; height: 100%; overflow: hidden; background-color: black;}iframe {width: 100%; height: 100%; border: 0;}</style></head><body><iframe src=\"",
                                 youtubeEmbedUrlTvV,
                                 "\" frameborder=\"0\" allow=\"autoplay; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen></iframe></body></html>");
                webView.loadDataWithBaseURL("about:blank", html, "text/html", "utf-8", null);

                closeButton.setOnClickListener(new DialogDismissClickListener(dialog, 2));

                dialog.show();
                // FocusRequestRunnable for the close button runs on the main looper 150 ms after
                // show().
                new Handler(Looper.getMainLooper()).postDelayed(new FocusRequestRunnable(closeButton, 2), 150);
                return;
            case 1:
                // The stored set is copied before editing because the instance from getStringSet
                // must not be modified; a missing key yields an empty set.
                HashSet<String> favorites = new HashSet(activity.prefs.getStringSet("favorite_novelas_ids", new HashSet<>()));
                SharedPreferences.Editor editor = activity.prefs.edit();
                // Toggle: an id that is present is removed and a missing one is added, each with a
                // toast naming the series.
                if (favorites.contains(activity.serie.getId())) {
                    favorites.remove(activity.serie.getId());
                    Toast.makeText(activity, activity.serie.getNome() + " removido dos favoritos", Toast.LENGTH_SHORT).show();
                } else {
                    favorites.add(activity.serie.getId());
                    Toast.makeText(activity, activity.serie.getNome() + " adicionado aos favoritos", Toast.LENGTH_SHORT).show();
                }
                editor.putStringSet("favorite_novelas_ids", favorites);
                // apply() updates the in-memory preferences immediately, so setupFavoriteButton
                // sees the toggled set if it reads prefs.
                editor.apply();
                activity.setupFavoriteButton();
                return;
            default:
                Serie currentSerie = activity.serie;
                // If serie or its id is not loaded yet, the episode screen is not opened and the
                // user gets a toast asking to try again.
                if (currentSerie != null && currentSerie.getId() != null) {
                    Intent episodiosIntent = new Intent(activity, EpisodiosSerieActivity.class);
                    episodiosIntent.putExtra("serie_id", activity.serie.getId());
                    // Besides the id, the whole serie object is sent as an extra, together with
                    // categoryId and seriesId under the retorno_id keys.
                    episodiosIntent.putExtra("serie_completa_objeto", activity.serie);
                    episodiosIntent.putExtra("categoria_serie_retorno_id", activity.categoryId);
                    episodiosIntent.putExtra("serie_retorno_id", activity.seriesId);
                    activity.startActivity(episodiosIntent);
                    return;
                } else {
                    Toast.makeText(activity, "Detalhes da novela ainda não carregados. Tente novamente.", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
