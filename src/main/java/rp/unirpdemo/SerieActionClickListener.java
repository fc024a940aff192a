/*
 * Click handler for the series details screen; action picks one of three behaviors. It can open
 * the trailer in a fullscreen dialog that embeds a player page in a WebView. It can toggle the
 * series id in the favorites string set stored in SharedPreferences. Or it can open
 * EpisodiosSerieActivity for a result, passing the series and its return ids. All state is read
 * from, and written back to, the held DetalhesSerieActivity.
 */
package rp.unirpdemo;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashSet;

public final class SerieActionClickListener implements View.OnClickListener {
    public final DetalhesSerieActivity activity;
    public final int action; // 0 = play trailer, 1 = toggle favorite, 2 = show episodes

    public SerieActionClickListener(DetalhesSerieActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                String youtubeTrailerId = activity.resultExtraThree;
                // A null or empty resultExtraThree means there is no trailer, so only a toast is
                // shown.
                if (youtubeTrailerId != null && !youtubeTrailerId.isEmpty()) {
                    // The id is HTML-escaped before it goes into the iframe source, so characters
                    // such as quotes become entities and do not end the src attribute. The page
                    // styles give a black, borderless frame with no scrolling.
                    String embeddedHtml = "<!DOCTYPE html><html><head><style type=\"text/css\">html, body {margin: 0; padding: 0; width: 100%; height: 100%; overflow: hidden; background-color: black;}iframe {width: 100%; height: 100%; border: 0;}</style></head><body><iframe src=\"" + "http://www.youtube.com/embed/" + TextUtils.htmlEncode(youtubeTrailerId) + "\" frameborder=\"0\" allow=\"autoplay; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen></iframe></body></html>";
                    // The fullscreen theme and the MATCH_PARENT width set below make the dialog
                    // span the screen width, while its height wraps the inflated layout.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.Theme_UNIRPDemo_Fullscreen);
                    LayoutInflater inflater = activity.getLayoutInflater();
                    View dialogLayout = inflater.inflate(R.layout.activity_trailer, null); // Usar layout do trailer
                    dialogBuilder.setView(dialogLayout);
                    dialogBuilder.setCancelable(true);
                    final AlertDialog trailerDialog = dialogBuilder.create();
                    // getWindow can return null; in that case the layout change is skipped instead
                    // of throwing.
                    if (trailerDialog.getWindow() != null) {
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(trailerDialog.getWindow().getAttributes());
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        trailerDialog.getWindow().setAttributes(layoutParams);
                    }
                    WebView trailerWebView = dialogLayout.findViewById(R.id.trailerWebView);
                    ProgressBar loadingProgress = dialogLayout.findViewById(R.id.loadingProgress);

                    // JavaScript, DOM storage and playback without a user gesture are enabled so
                    // the embedded player can run and start by itself. All zoom options are turned
                    // off.
                    WebSettings webSettings = trailerWebView.getSettings();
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
                    // Forçar aceleração por hardware no WebView
                    trailerWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    // Definir User Agent personalizado
                    webSettings.setUserAgentString("Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.114 Safari/537.36 Google/TV Mobile/2023");

                    // Both clients receive the loading progress bar along with a mode argument.
                    trailerWebView.setWebChromeClient(new ProgressWebChromeClient(loadingProgress, 2));
                    trailerWebView.setWebViewClient(new TrailerWebViewClient(activity, loadingProgress, 3));
                    trailerWebView.loadDataWithBaseURL("about:blank", embeddedHtml, "text/html", "utf-8", null);

                    Button closeButton = dialogLayout.findViewById(R.id.closeTrailerButton);
                    closeButton.setOnClickListener(click -> trailerDialog.dismiss());
                    // The dialog is shown before the title is set and before the delayed request
                    // that moves focus to the close button 150 ms later on the main looper.
                    trailerDialog.show();
                    TextView titleView = dialogLayout.findViewById(R.id.trailerTitle);
                    titleView.setText("Trailer: " + activity.serie.getNome());
                    // Focar no botão de fechar
                    new Handler(Looper.getMainLooper()).postDelayed(() -> closeButton.requestFocus(), 150L);

                } else {
                    Toast.makeText(activity, "Trailer não disponível.", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                // Adicionar/remover dos favoritos
                HashSet favoriteIds = new HashSet<>(activity.prefs.getStringSet("favorite_series_ids", new HashSet<>()));
                // The stored set is copied into a new HashSet before editing, because the set
                // returned by getStringSet must not be modified in place.
                SharedPreferences.Editor editor = activity.prefs.edit();
                // Toggle rule: a present id is removed, otherwise it is added. Example: the set
                // {"12"} with id "12" becomes empty.
                if (favoriteIds.contains(activity.serie.getId())) {
                    favoriteIds.remove(activity.serie.getId());
                    Toast.makeText(activity, activity.serie.getNome() + " removido dos favoritos", Toast.LENGTH_SHORT).show();
                } else {
                    favoriteIds.add(activity.serie.getId());
                    Toast.makeText(activity, activity.serie.getNome() + " adicionado aos favoritos", Toast.LENGTH_SHORT).show();
                }
                editor.putStringSet("favorite_series_ids", favoriteIds);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so setupFavoriteButton runs after the new set is already visible in
                // prefs.
                editor.apply();
                activity.setupFavoriteButton();
                break;
            default:

                // Navegar para a tela de episódios
                if (activity.serie != null && activity.serie.getId() != null) {
                    // Reached only when the series and its id are loaded; otherwise a toast asks
                    // the user to retry.
                    Intent episodesIntent = new Intent(activity, EpisodiosSerieActivity.class);
                    episodesIntent.putExtra("serie_id", activity.serie.getId());
                    // The whole series object is sent as an extra, so its class must be
                    // Serializable or Parcelable.
                    episodesIntent.putExtra("serie_completa_objeto", activity.serie); // Passar o objeto completo
                    // Passar IDs de retorno para a tela de episódios
                    episodesIntent.putExtra("categoria_serie_retorno_id", activity.resultExtraOne); // ID da categoria original
                    episodesIntent.putExtra("serie_retorno_id", activity.resultExtraTwo);         // ID da série original
                    // Started for a result with request code 1, so DetalhesSerieActivity is called
                    // back when the episodes screen returns.
                    activity.startActivityForResult(episodesIntent, 1);
                } else {
                    Toast.makeText(activity, "Detalhes da série ainda não carregados. Tente novamente.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
