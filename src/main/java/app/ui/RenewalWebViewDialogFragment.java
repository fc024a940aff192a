/*
 * Shows a renewal page full-screen inside a dialog with a close button and reports the outcome to
 * the UserFragment that targeted it. onAttach picks listener from getTargetFragment, onCreateView
 * configures the WebView and loads the "renewal_url" argument through a RenewalWebViewClient, and
 * onStart stretches the window to fill the screen. With no arguments the WebView stays empty; with
 * arguments but no URL, the dialog shows a toast and dismisses itself.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.base.BaseActivity;
import rp.unirpdemo.R;

public class RenewalWebViewDialogFragment extends DialogFragment {

    public WebView webView;
    public ProgressBar progressBar;
    /**
     * Null unless the target fragment is a UserFragment; the client checks it before reporting.
     */
    public UserFragment listener;

    public RenewalWebViewDialogFragment() {
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs after super.onStart has shown the dialog, so the match-parent size replaces the
            // window's default size.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // A black window background stays behind the page while it loads.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        return dialog;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only a target of type UserFragment becomes the listener; any other target leaves it
        // null, and the outcome is then never reported.
        if (getTargetFragment() instanceof UserFragment) {
            listener = (UserFragment) getTargetFragment();
        } else {
            Log.e("RenewalWebViewDialog", "Host ou TargetFragment de RenewalWebViewDialogFragment deve implementar OnRenewalCompleteListener");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_renewal_web_view, container, false);

        webView = view.findViewById(R.id.webViewRenewal);
        progressBar = view.findViewById(R.id.webViewProgressBar);
        ImageView closeButton = view.findViewById(R.id.btnClose);

        closeButton.setOnClickListener(new ActionClickListener(4, this));

        if (getArguments() != null) {
            String url = getArguments().getString("renewal_url");
            if (url != null) {
                WebSettings webSettings = webView.getSettings();
                // JavaScript and DOM storage are enabled for script-driven pages. Multiple windows
                // are off, so links that would open a new window load in this same WebView.
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setDisplayZoomControls(false);
                // Wide viewport plus overview mode shows wide pages zoomed out to fit. Pinch zoom
                // works without on-screen zoom buttons.
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setSupportMultipleWindows(false);

                // The client is set before loadUrl, so it sees the first page start.
                webView.setWebViewClient(new RenewalWebViewClient(this));
                webView.loadUrl(url);
            } else {
                Toast.makeText(getContext(), "URL de renovação não fornecida.", Toast.LENGTH_SHORT).show();
                // Without a URL the dialog closes immediately, although the inflated view is still
                // returned.
                dismiss();
            }
        }
        return view;
    }

}
