// Stand-in written for this project for the DP content SDK: the settings its pages' WebViews get.
package com.bytedance.sdk.dp.core.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebSettingsHelper {

    private boolean javaScriptEnabled;
    private boolean cacheEnabled = true;

    private WebSettingsHelper() {
    }

    public static WebSettingsHelper get(Context context) {
        return new WebSettingsHelper();
    }

    public WebSettingsHelper setJavaScriptEnabled(boolean enabled) {
        javaScriptEnabled = enabled;
        return this;
    }

    public WebSettingsHelper setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
        return this;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void bindWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(javaScriptEnabled);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(cacheEnabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
