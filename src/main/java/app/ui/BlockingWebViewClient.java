package app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Cancels every navigation, so only the URL given to loadUrl is shown.
 */
public final class BlockingWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Retorna TRUE para "consumir" o evento e bloquear qualquer redirecionamento.
        return true;
    }
}
