/*
 * Handles the buttons of the kids details screen, picking a branch by the action code given at
 * construction: 0 opens a trailer dialog, 1 starts playback, and any other value toggles the movie
 * in the stored favorites. Every branch reads its state from the DetalhesKidsActivity passed in,
 * such as the movie, the user and profile fields and the shared preferences. The trailer branch
 * embeds a YouTube page in a WebView inside an AlertDialog, the play branch either picks a stream
 * URL or hands off to BackgroundTask, and the favorites branch rewrites the id set.
 */
package rp.unirpdemo;

import android.app.AlertDialog;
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

import app.ui.BackgroundTask;
import util.LogHelper;

public final class DetalhesKidsClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 is the trailer, 1 is play, and anything else is favorites.
     */
    public final int action;
    public final DetalhesKidsActivity activity;

    public DetalhesKidsClickListener(DetalhesKidsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DetalhesKidsActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // The trailer key is read from selectedCategory; a null or empty value stops here
                // with a toast, and no dialog is built.
                String trailerKey = activity.selectedCategory;
                if (trailerKey == null || trailerKey.isEmpty()) {
                    Toast.makeText(activity, "Trailer não disponível.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: the key abc yields the embed URL for abc with autoplay and controls on
                // and related videos off; the key is inserted without any encoding.
                String youtubeVideoUrl = "https://www.youtube.com/embed/" + trailerKey + "?autoplay=1&controls=1&showinfo=0&rel=0";
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialogTheme);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_trailer, null);
                TextView titleTextView = dialogView.findViewById(R.id.dialogTitleTextView);
                WebView trailerWebView = dialogView.findViewById(R.id.trailerWebView);
                ProgressBar trailerProgressBar = dialogView.findViewById(R.id.trailerProgressBar);
                Button closeDialogButton = dialogView.findViewById(R.id.closeDialogButton);
                titleTextView.setText("Trailer: " + activity.movie.getNome());
                WebSettings webSettings = trailerWebView.getSettings();
                webSettings.setJavaScriptEnabled(true); 
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setUseWideViewPort(true);
                // With the user-gesture requirement off, the autoplay=1 parameter can start the
                // video without a tap.
                webSettings.setMediaPlaybackRequiresUserGesture(false);
                webSettings.setDomStorageEnabled(true); 
                webSettings.setBuiltInZoomControls(false);
                webSettings.setDisplayZoomControls(false);
                webSettings.setSupportZoom(false);
                webSettings.setPluginState(WebSettings.PluginState.ON); 
                webSettings.setAllowFileAccess(true);
                webSettings.setAllowContentAccess(true);
                trailerWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                webSettings.setUserAgentString("Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.114 Safari/537.36 Google/TV Mobile/2023");
                trailerWebView.setWebViewClient(new TrailerWebViewClient(activity, trailerProgressBar, 1));
                trailerWebView.setWebChromeClient(new PlainWebChromeClient());
                // The page sets the iframe to 100% of a black body with no margins so the player
                // fills the WebView, and the embed URL goes into the iframe src.
                String youtubeHtml = LogHelper.concat("<!DOCTYPE html><html><head><style type=\"text/css\">html, body {margin: 0; padding: 0; width: 100%; height: 100%; overflow: hidden; background-color: black;}iframe {width: 100%; height: 100%; border: 0;}</style></head><body><iframe src=\"",
                        youtubeVideoUrl,
                        "\" frameborder=\"0\" allow=\"autoplay; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen></iframe></body></html>");
                trailerWebView.loadDataWithBaseURL("about:blank", youtubeHtml, "text/html", "utf-8", null);
                builder.setView(dialogView);
                builder.setCancelable(true);
                AlertDialog dialog = builder.create();
                // The close button dismisses the dialog created just above, so this listener can
                // only be attached after create().
                closeDialogButton.setOnClickListener(new DialogDismissClickListener(dialog, 1));
                dialog.show();
                // Runs FocusRequestRunnable for the close button on the main looper 150 ms after
                // show().
                new Handler(Looper.getMainLooper()).postDelayed(new FocusRequestRunnable(closeDialogButton, 1), 150);
                // The window is widened to the full screen width after show(), while the height
                // still follows the content.
                if (dialog.getWindow() != null) {
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.getWindow().setAttributes(lp);
                }
                return;
            case 1:
                // The play button stays disabled and the spinner stays visible; nothing in this
                // branch re-enables them.
                activity.playButton.setEnabled(false);
                activity.progressBar.setVisibility(View.VISIBLE);
                // A non-empty direct source URL takes precedence and is passed to openPlayer
                // unchanged.
                if (activity.movie.getDirectSourceUrl() != null && !activity.movie.getDirectSourceUrl().isEmpty()) {
                    activity.openPlayer(activity.movie.getDirectSourceUrl());
                    return;
                } else if (activity.movie.getContainerExtension() != null && !activity.movie.getContainerExtension().isEmpty()) {
                    // Example: userId u, profileName p, id 42 and extension mp4 give
                    // EXTRA_MOVIE_NAME_KEY followed by u/p/42.mp4.
                    activity.openPlayer(new StringBuilder(DetalhesKidsActivity.EXTRA_MOVIE_NAME_KEY).append(activity.userId).append("/").append(activity.profileName).append("/").append(activity.movie.getId()).append(".").append(activity.movie.getContainerExtension()).toString());
                    return;
                } else {
                    // Without a known extension the stream URL is resolved in the background first
                    new BackgroundTask(activity, 4).execute(new String[]{new StringBuilder(DetalhesKidsActivity.EXTRA_MOVIE_NAME_KEY).append(activity.userId).append("/").append(activity.profileName).append("/").append(activity.movie.getId()).toString()});
                    return;
                }
            default:
                // The stored set is copied because the instance returned by getStringSet must not
                // be modified; a missing key starts from an empty set.
                HashSet<String> favorites = new HashSet(activity.preferences.getStringSet("favorite_movie_ids", new HashSet<>()));
                SharedPreferences.Editor editor = activity.preferences.edit();
                // Toggle: an id already in the set is removed, otherwise it is added, and either
                // way a toast names the movie.
                if (favorites.contains(activity.movie.getId())) {
                    favorites.remove(activity.movie.getId());
                    Toast.makeText(activity, activity.movie.getNome() + " removido dos favoritos", Toast.LENGTH_SHORT).show();
                } else {
                    favorites.add(activity.movie.getId());
                    Toast.makeText(activity, activity.movie.getNome() + " adicionado aos favoritos", Toast.LENGTH_SHORT).show();
                }
                editor.putStringSet("favorite_movie_ids", favorites);
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background, so a read in updateFavoriteButton already sees the toggled set.
                editor.apply();
                activity.updateFavoriteButton();
                return;
        }
    }
}
