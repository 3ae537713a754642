/*
 * Shows the app's privacy policy, a page bundled in the assets, in a full-screen WebView. onCreate
 * sets window flags, then ui configures the WebView and the title font, setuptoolbar wires the
 * back icon, and init loads the page. A progress bar stays visible until the page reports that it
 * has finished loading.
 */
package com.dradaria.winzip.easyrarfileextractor.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dradaria.winzip.easyrarfileextractor.R;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Constant;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Helper;

public class COM_RAKTA_WINZIP_UNRAR_PrivacyPolicyActivity extends Activity {

    private TextView toolbar_title;
    private WebView webview;
    private Context mContext;
    private ProgressBar progress_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView, so the window is full screen from its
        // first layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_rakta_winzip_unrar_activity_privacy_policy);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        mContext = this;
        ui();
        setuptoolbar();
        init();
    }

    private void ui() {
        progress_bar = findViewById(R.id.progress_bar);
        toolbar_title = findViewById(R.id.toolbar_title);

        webview = findViewById(R.id.wv_privacy_policy);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // LOAD_NO_CACHE makes each visit read the page again instead of taking it from the WebView
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setScrollbarFadingEnabled(true);

        // On KITKAT and later the WebView draws on a hardware layer, and older versions use a
        // software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        new COM_RAKTA_WINZIP_UNRAR_Helper(mContext).setTypeface(toolbar_title, COM_RAKTA_WINZIP_UNRAR_Constant.font_regular);
    }

    private void setuptoolbar() {
        // The view with id toolbar is an ImageView here and serves as the back button.
        ImageView toolbar_back = findViewById(R.id.toolbar);
        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void init() {
        webview.loadUrl("file:///android_asset/rakta_tech_pp.html");
        webview.requestFocus();
        // Shown right after loading starts, and hidden by the client below in onPageFinished.
        progress_bar.setVisibility(View.VISIBLE);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    progress_bar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
