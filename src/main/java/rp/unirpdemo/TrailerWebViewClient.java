/*
 * WebViewClient for trailer pages that shows the given ProgressBar while a page loads and hides it
 * when loading finishes or fails. On an error it also logs the description and URL and shows a
 * short toast. For that toast, mode picks the details activity type that the stored activity is
 * cast to: 0 DetalhesFilmeActivity, 1 DetalhesKidsActivity, 2 DetalhesNovelaActivity, and any
 * other value DetalhesSerieActivity.
 */
package rp.unirpdemo;

import android.view.View;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.base.BaseActivity;

public final class TrailerWebViewClient extends WebViewClient {
    /**
     * Must be an instance of the activity type that matches mode, or the cast in onReceivedError
     * throws ClassCastException.
     */
    public final BaseActivity activity;
    /**
     * Used without a null check in every callback, so it must be non-null.
     */
    public final ProgressBar progressBar;

    public TrailerWebViewClient(BaseActivity activity, ProgressBar progressBar, int i2) {
        this.mode = i2;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    public final int mode;

    @Override
    public final void onPageFinished(WebView webView, String str) {
        switch (mode) {
            case 0: {
                super.onPageFinished(webView, str);
                this.progressBar.setVisibility(View.GONE);
            } break;
            case 1: {
                super.onPageFinished(webView, str);
                this.progressBar.setVisibility(View.GONE);
            } break;
            // Modes 2 and above skip the superclass call here, but the bar is hidden the same way.
            case 2:
                this.progressBar.setVisibility(View.GONE);
            break;
            default:
                this.progressBar.setVisibility(View.GONE);
            break;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (mode) {
            case 0: {
                super.onPageStarted(webView, str, bitmap);
                this.progressBar.setVisibility(View.VISIBLE);
            } break;
            case 1: {
                super.onPageStarted(webView, str, bitmap);
                this.progressBar.setVisibility(View.VISIBLE);
            } break;
            // As in onPageFinished, modes 2 and above show the bar without calling the superclass.
            case 2:
                this.progressBar.setVisibility(View.VISIBLE);
            break;
            default:
                this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int i2, String str, String str2) {
        switch (mode) {
            case 0: {
                super.onReceivedError(webView, i2, str, str2);
                Log.e("WebViewTrailer", "Erro no WebView: " + str + " (" + str2 + ")");
                Toast.makeText((DetalhesFilmeActivity) this.activity, "Erro ao carregar trailer.", Toast.LENGTH_SHORT).show();
                this.progressBar.setVisibility(View.GONE);
            } break;
            case 1: {
                super.onReceivedError(webView, i2, str, str2);
                Log.e("WebViewTrailer", "Erro no WebView: " + str + " (" + str2 + ")");
                Toast.makeText((DetalhesKidsActivity) this.activity, "Erro ao carregar trailer.", Toast.LENGTH_SHORT).show();
                this.progressBar.setVisibility(View.GONE);
            } break;
            case 2: {
                super.onReceivedError(webView, i2, str, str2);
                Log.e("WebViewTrailer", "Erro no WebView: " + str + " (" + str2 + ")");
                Toast.makeText((DetalhesNovelaActivity) this.activity, "Erro ao carregar trailer.", Toast.LENGTH_SHORT).show();
                this.progressBar.setVisibility(View.GONE);
            } break;
            default: {
                super.onReceivedError(webView, i2, str, str2);
                Log.e("WebViewTrailer", "Erro no WebView: " + str + " (" + str2 + ")");
                Toast.makeText((DetalhesSerieActivity) this.activity, "Erro ao carregar trailer.", Toast.LENGTH_SHORT).show();
                this.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
