/*
 * Plain in-SDK browser. launch passes the url only through the Intent extra "key_url", so no
 * static state is involved. onCreate finishes at once when the url is missing, otherwise it wires
 * the close button and error view, configures the WebView and either loads the url or shows the
 * error view when offline. Back steps through page history first, and onDestroy releases the
 * WebView through BaseActivity.releaseWebViews.
 */
package com.bytedance.sdk.dp.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.web.DPWebView;
import com.bytedance.sdk.dp.core.web.WebSettingsHelper;
import com.bytedance.sdk.dp.internal.app.AppContext;
import com.bytedance.sdk.dp.internal.utils.Logger;
import com.bytedance.sdk.dp.internal.utils.NetworkUtils;
import com.bytedance.sdk.dp.internal.utils.StatusBarUtils;
import com.bytedance.sdk.dp.internal.web.BaseWebClient;
import com.bytedance.sdk.dp.internal.webclient.DPWebChromeClient;
import com.bytedance.sdk.dp.internal.webclient.DPWebViewClient;

public class DPBrowserActivity extends BaseActivity {
    String url;
    DPErrorView errorView;
    DPWebView webView;
    private BaseWebClient webClientListener;

    public DPBrowserActivity() {
        webClientListener = new BrowserWebViewClient(this);
    }

    /**
     * Returns false after stepping back one page, so onBackPressed doesn't close the activity;
     * returns true when there is no history or no WebView.
     */
    final boolean handleBackPress() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return true;
    }

    /**
     * Fails on a missing Intent or a null or empty url; either way onCreate finishes before any
     * view is built.
     */
    private boolean initData() {
        Intent intent = getIntent();
        if (intent == null) {
            Logger.log("DPBrowserActivity", "initData error: intent=null");
            return false;
        }

        url = intent.getStringExtra("key_url");
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return true;
    }

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.ttdp_anim_no_anim, R.anim.ttdp_anim_right_out);
    }

    @Override
    public void onBackPressed() {
        if (handleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the slide-in entrance animation is used.
        overridePendingTransition(R.anim.ttdp_anim_right_in, R.anim.ttdp_anim_no_anim);
        super.onCreate(savedInstanceState);
        if (!initData()) {
            Logger.log("DPBrowserActivity", "initData error then call finish");
            finish();
            return;
        }

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // releaseWebViews skips null entries, so this also copes with the path where onCreate
        // finished early and webView was never set.
        releaseWebViews(webView);
        webView = null;
    }

    /**
     * Started from the application context, which requires FLAG_ACTIVITY_NEW_TASK; the url is
     * checked only later, in onCreate.
     */
    public static void launch(String url) {
        Intent intent = new Intent(AppContext.getContext(), DPBrowserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_url", url);
        AppContext.getContext().startActivity(intent);
    }

    private void initViews() {
        findViewById(R.id.ttdp_browser_close).setOnClickListener(new BrowserCloseClickListener(this));
        errorView = findViewById(R.id.ttdp_browser_error_view);
        errorView.setBackgroundColor(getResources().getColor(R.color.ttdp_white_color));
        errorView.setTipText(getString(R.string.ttdp_str_author_page_error));
        errorView.setTipColor(getResources().getColor(R.color.ttdp_webview_error_text_color));
        errorView.setBtnTvColor(getResources().getColor(R.color.ttdp_webview_error_text_color));
        errorView.setRetryListener(new BrowserRetryClickListener(this));
        webView = findViewById(R.id.ttdp_browser_web);
        initWebView();
    }

    /**
     * Same setup as the author page, but without making the WebView background transparent.
     */
    private void initWebView() {
        WebSettingsHelper setting = WebSettingsHelper.get(this);
        setting.setJavaScriptEnabled(true);
        setting.setCacheEnabled(false);
        setting.bindWebView(webView);
        webView.setWebViewClient(new DPWebViewClient(webClientListener));
        webView.setWebChromeClient(new DPWebChromeClient(webClientListener));

        // When offline nothing is loaded; the error view and its retry listener take over.
        if (!NetworkUtils.isNetworkConnected(this)) {
            errorView.show(true);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    protected Object getLayout() {
        return R.layout.ttdp_act_browser;
    }

    @Override
    protected void initWindow(@Nullable Window window) {
        // A transparent status bar with a white colour, instead of a full-screen window.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
    }
}
