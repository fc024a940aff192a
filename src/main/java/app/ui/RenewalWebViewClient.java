/*
 * Watches the pages in a RenewalWebViewDialogFragment's WebView to show progress, report a payment
 * outcome and pass some links to other apps. Substrings in each starting URL decide the outcome: a
 * success marker reports true and dismisses the dialog, and a failure or "cancel" marker reports
 * false and leaves it open. It uses the dialog's progressBar directly, so it must be attached
 * after onCreateView has set that field.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public final class RenewalWebViewClient extends WebViewClient {

    public final RenewalWebViewDialogFragment f;

    public RenewalWebViewClient(RenewalWebViewDialogFragment f) {
        this.f = f;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        super.onPageStarted(view, url, favicon);

        RenewalWebViewDialogFragment p = f;
        p.progressBar.setVisibility(View.VISIBLE);

        // Matching is a plain substring test on the whole URL, query included. Success is tested
        // first, so a URL holding both a success marker and "cancel" counts as success.
        if (url.contains("checkout/success") || url.contains("pagamento_concluido")
                || url.contains("payment_success")) {

            // listener is null when the target fragment was not a UserFragment; the dialog still
            // closes.
            if (p.listener != null)
                p.listener.handleRenewalResult(true);

            p.dismiss();

        } else if (url.contains("checkout/fail") || url.contains("pagamento_falhou")
                || url.contains("payment_failed") || url.contains("cancel")) {

            // A failure only reports false; the dialog stays open until the user closes it.
            if (p.listener != null)
                p.listener.handleRenewalResult(false);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        f.progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Only these three schemes leave the WebView, and returning true stops it from loading
        // them itself. Every other URL returns false and loads in place.
        if (url.startsWith("tel:") || url.startsWith("mailto:") || url.startsWith("whatsapp:")) {

            try {
                // If no installed app handles the scheme, the start fails and the catch shows a
                // toast instead.
                f.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                Log.e("RenewalWebViewDialog", "Erro ao tentar abrir URL externa: " + url + " - " + e.getMessage());
                Toast.makeText(f.getContext(), "Não foi possível abrir o link externo.", Toast.LENGTH_SHORT).show();
            }

            return true;
        }

        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // This is the older callback overload with an int error code; it hides the progress bar
        // and shows the error description.
        super.onReceivedError(view, errorCode, description, failingUrl);
        f.progressBar.setVisibility(View.GONE);
        Toast.makeText(f.getContext(), "Erro ao carregar página: " + description, Toast.LENGTH_LONG).show();
        Log.e("RenewalWebViewDialog", "WebView error: " + description + " at " + failingUrl);
    }
}
