package app.ui;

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

public class RenewalWebViewDialogFragment extends androidx.fragment.app.l_2 {

    public WebView webView;
    public ProgressBar progressBar;
    public UserFragment listener;

    public RenewalWebViewDialogFragment() {
    }

    @Override
    public final void H() {
        super.H();
        Dialog dialog = u0;
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final Dialog U(Bundle savedInstanceState) {
        Dialog dialog = super.U(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        return dialog;
    }

    @Override
    public final void x(BaseActivity context) {
        super.x(context);
        if (p(true) instanceof UserFragment) {
            listener = (UserFragment) p(true);
        } else {
            Log.e("RenewalWebViewDialog", "Host ou TargetFragment de RenewalWebViewDialogFragment deve implementar OnRenewalCompleteListener");
        }
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_renewal_web_view, container, false);

        webView = view.findViewById(R.id.webViewRenewal);
        progressBar = view.findViewById(R.id.webViewProgressBar);
        ImageView closeButton = view.findViewById(R.id.btnClose);

        closeButton.setOnClickListener(new ActionClickListener(4, this));

        if (v != null) {
            String url = v.getString("renewal_url");
            if (url != null) {
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setSupportMultipleWindows(false);

                webView.setWebViewClient(new RenewalWebViewClient(this));
                webView.loadUrl(url);
            } else {
                Toast.makeText(m(), "URL de renovação não fornecida.", Toast.LENGTH_SHORT).show();
                T(false, false);
            }
        }
        return view;
    }

}
