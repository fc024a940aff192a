/*
 * Handles clicks on the movie details screen by reading and changing state held on the given
 * DetalhesFilmeActivity: its movie, extraSourceId, saved credentials, prefs and widgets. The
 * trailer branch wraps a YouTube embed iframe in an HTML page and loads it into a WebView inside a
 * full-width dialog. It then moves focus to the dialog's close button. The play branch takes the
 * first usable source: the movie's direct URL, then a credential-based URL with the container
 * extension, and otherwise hands an extensionless URL to a BackgroundTask. The favorite branch
 * copies the stored id set, flips the current movie's membership, writes it back and asks the
 * activity to redraw its button.
 */
package rp.unirpdemo;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.BackgroundTask;

import java.util.HashSet;

/**
 * Ações da tela de detalhes do filme: 0 abre o trailer, 1 inicia a reprodução e as demais alternam o favorito.
 */
public final class DetailsClickListener implements View.OnClickListener {
   /**
    * Fixed at construction; every value other than 0 and 1, negative ones included, reaches the
    * default favorite branch.
    */
   public final int action;
   public final DetalhesFilmeActivity activity;

   public DetailsClickListener(DetalhesFilmeActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      DetalhesFilmeActivity detailsActivity = this.activity;
      switch(this.action) {
      case 0:
         // Null and empty extraSourceId are both treated as having no trailer, so the dialog is
         // never built with an empty video id.
         if(detailsActivity.extraSourceId == null || detailsActivity.extraSourceId.isEmpty()) {
            Toast.makeText(detailsActivity, "Trailer não disponível.", Toast.LENGTH_SHORT).show();
            return;
         }

         final String videoId = detailsActivity.extraSourceId;
         AlertDialog.Builder builder = new AlertDialog.Builder(detailsActivity, R.style.AppDialogTheme);
         View dialogView = detailsActivity.getLayoutInflater().inflate(R.layout.dialog_trailer, null);
         builder.setView(dialogView);
         builder.setCancelable(true);
         AlertDialog dialog = builder.create();
         if(dialog.getWindow() != null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so the dialog spans the
            // screen width but is only as tall as its content. The attributes are copied first so
            // only these two values change.
            params.width = -1;
            params.height = -2;
            dialog.getWindow().setAttributes(params);
         }

         TextView titleView = (TextView)dialogView.findViewById(R.id.dialogTitleTextView);
         final WebView webView = (WebView)dialogView.findViewById(R.id.trailerWebView);
         final ProgressBar progressBar = (ProgressBar)dialogView.findViewById(R.id.trailerProgressBar);
         final Button closeButton = (Button)dialogView.findViewById(R.id.closeDialogButton);
         titleView.setText("Trailer: " + detailsActivity.movie.getNome());
         WebSettings webSettings = webView.getSettings();
         // JavaScript and DOM storage are enabled and the user-gesture rule for media is dropped
         // because the embedded player runs as script and the URL requests autoplay=1. Zoom is
         // switched off so the page keeps the dialog's fixed layout.
         webSettings.setJavaScriptEnabled(true);
         webSettings.setLoadWithOverviewMode(true);
         webSettings.setUseWideViewPort(true);
         webSettings.setMediaPlaybackRequiresUserGesture(false);
         webSettings.setDomStorageEnabled(true);
         webSettings.setBuiltInZoomControls(false);
         webSettings.setDisplayZoomControls(false);
         webSettings.setSupportZoom(false);
         webSettings.setPluginState(WebSettings.PluginState.ON);
         webSettings.setAllowFileAccess(true);
         webSettings.setAllowContentAccess(true);
         webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
         // A fixed browser user-agent string replaces the WebView default for the requests this
         // page makes.
         webSettings.setUserAgentString("Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.114 Safari/537.36 Google/TV Mobile/2023");
         // Both clients get the same progress bar with action 0; when it is shown or hidden is
         // decided in their own code.
         webView.setWebViewClient(new TrailerWebViewClient(detailsActivity, progressBar, 0));
         webView.setWebChromeClient(new ProgressWebChromeClient(progressBar, 0));
         // The page is one full-size black iframe with no margins or scrollbars. The embed URL is
         // spliced between this prefix and the closing attributes below.
         String html = "<!DOCTYPE html><html><head><style type=\"text/css\">html, body {margin: 0; padding: 0; width: 100%; height: 100%; overflow: hidden; background-color: black;}iframe {width: 100%; height: 100%; border: 0;}</style></head><body><iframe src=\"";
         StringBuilder embedUrl = new StringBuilder();
         embedUrl.append("https://www.youtube.com/embed/");
         embedUrl.append(Uri.encode(videoId));
         embedUrl.append("?");
         embedUrl.append("autoplay=1&controls=1&fs=1");
         html = html + embedUrl.toString() + "\" frameborder=\"0\" allow=\"autoplay; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen></iframe></body></html>";
         // The page is loaded from the in-memory string with about:blank as its base URL. The
         // iframe src is absolute, so it does not depend on that base.
         webView.loadDataWithBaseURL("about:blank", html, "text/html", "utf-8", null);
         builder.setView(dialogView);
         builder.setCancelable(true);
         // DialogDismissClickListener dismisses the dialog for every action value, so 0 here only
         // picks one of its identical branches.
         closeButton.setOnClickListener(new DialogDismissClickListener(dialog, 0));
         // The focus request is posted to the main looper 150 ms after show(), so it runs once the
         // dialog's views are attached and the close button can take focus.
         dialog.show();
         (new Handler(Looper.getMainLooper())).postDelayed(new FocusRequestRunnable(closeButton, 0), 150L);
         return;
      case 1:
         // The button is disabled and the progress bar shown before any URL is chosen, so further
         // clicks are ignored while this one resolves. This listener does not re-enable the
         // button.
         detailsActivity.playButton.setEnabled(false);
         detailsActivity.progressBarLoadingDetails.setVisibility(View.VISIBLE);
         // A non-empty direct source URL takes priority over the other sources and is passed to
         // playTrailer unchanged.
         if(detailsActivity.movie.getDirectSourceUrl() != null && !detailsActivity.movie.getDirectSourceUrl().isEmpty()) {
            detailsActivity.playTrailer(detailsActivity.movie.getDirectSourceUrl());
            return;
         }

         String extension = detailsActivity.movie.getContainerExtension();
         // Both URLs built below start with the static extraKeyMovieTitle value, followed directly
         // by the username; no separator is added here.
         String baseUrl = DetalhesFilmeActivity.extraKeyMovieTitle;
         if(extension != null && !detailsActivity.movie.getContainerExtension().isEmpty()) {
            // With an extension the URL is prefix + username/password/id.extension. For username
            // u, password p, id 42 and extension mp4 this gives prefix + u/p/42.mp4. The
            // credentials are appended as stored, without encoding.
            String streamUrl = new StringBuilder().append(baseUrl).append(detailsActivity.savedUsername).append("/").append(detailsActivity.savedPassword).append("/").append(detailsActivity.movie.getId()).append(".").append(detailsActivity.movie.getContainerExtension()).toString();
            detailsActivity.playTrailer(streamUrl);
            return;
         }

         // With no direct URL and no extension, the same path is built without the suffix, for
         // example prefix + u/p/42. It is handed to BackgroundTask action 3 through execute.
         String infoUrl = new StringBuilder().append(baseUrl).append(detailsActivity.savedUsername).append("/").append(detailsActivity.savedPassword).append("/").append(detailsActivity.movie.getId()).toString();
         (new BackgroundTask(detailsActivity, 3)).execute(new String[]{infoUrl});
         return;
      default:
         HashSet favoriteIds;
         try {
            // The stored set is copied into a new HashSet because the instance returned by
            // getStringSet must not be modified. Writing back a fresh set also lets putStringSet
            // register the change. A missing key yields the empty default.
            favoriteIds = new HashSet(detailsActivity.prefs.getStringSet("favorite_movie_ids", new HashSet()));
         } catch (ClassCastException e) {
            // A ClassCastException means something other than a string set is stored under
            // favorite_movie_ids. The key is removed and the toggle continues from an empty set,
            // so the current movie ends up as the only favorite.
            Log.e("DetalhesFilmeActivity", "ClassCastException ao carregar favoritos (provavelmente dados antigos). Limpando: " + e.getMessage());
            detailsActivity.prefs.edit().remove("favorite_movie_ids").apply();
            HashSet emptySet = new HashSet();
            Toast.makeText(detailsActivity, "Houve um problema com seus favoritos antigos. Por favor, adicione-os novamente.", Toast.LENGTH_LONG).show();
            favoriteIds = emptySet;
         }

         SharedPreferences.Editor editor = detailsActivity.prefs.edit();
         // Toggle rule: an id that is already present is removed; otherwise it is added. The
         // matching toast uses the movie name.
         if(favoriteIds.contains(detailsActivity.movie.getId())) {
            favoriteIds.remove(detailsActivity.movie.getId());
            Toast.makeText(detailsActivity, detailsActivity.movie.getNome() + " removido dos favoritos.", Toast.LENGTH_SHORT).show();
         } else {
            favoriteIds.add(detailsActivity.movie.getId());
            Toast.makeText(detailsActivity, detailsActivity.movie.getNome() + " adicionado aos favoritos.", Toast.LENGTH_SHORT).show();
         }

         // apply() updates the in-memory preferences at once and writes to disk in the background,
         // so any read refreshFavoriteButton makes next already sees the new set.
         editor.putStringSet("favorite_movie_ids", favoriteIds);
         editor.apply();
         detailsActivity.refreshFavoriteButton();
      }

   }
}
