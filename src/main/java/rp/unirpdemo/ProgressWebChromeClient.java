/*
 * WebChromeClient that mirrors a WebView's load progress in an optional ProgressBar. While
 * progress is below 100 it shows the bar and sets its value, and at 100 it hides the bar. Every
 * mode value runs the same steps, so mode does not change the behavior.
 */
package rp.unirpdemo;

import android.view.View;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class ProgressWebChromeClient extends WebChromeClient {
    public final ProgressBar progressBar;

    public ProgressWebChromeClient(ProgressBar progressBar, int i2) {
        this.mode = i2;
        this.progressBar = progressBar;
    }

    /**
     * Stored from the constructor; cases 0, 1 and default all act alike.
     */
    public final int mode;

    @Override
    public final void onProgressChanged(WebView webView, int i2) {
        switch (mode) {
            case 0: {
                // A null bar is allowed, and progress is then ignored. Example: a value of 40
                // shows the bar at 40, and a value of 100 hides it.
                if (this.progressBar != null) {
                    if (i2 == 100) {
                        this.progressBar.setVisibility(View.GONE);
                    } else {
                        this.progressBar.setVisibility(View.VISIBLE);
                        this.progressBar.setProgress(i2);
                    }
                }
            } break;
            case 1: {
                if (this.progressBar != null) {
                    if (i2 == 100) {
                        this.progressBar.setVisibility(View.GONE);
                    } else {
                        this.progressBar.setVisibility(View.VISIBLE);
                        this.progressBar.setProgress(i2);
                    }
                }
            } break;
            default:
                ProgressBar progressBar = this.progressBar;
                if (progressBar != null) {
                    if (i2 == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        this.progressBar.setProgress(i2);
                    }
                }
        }
    }
}
