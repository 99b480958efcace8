package com.zero.you.vip.webview.x5;

import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.net.Uri;

import com.ralradex.base.common.util.LogUtil;
import com.tencent.smtt.sdk.WebSettings;

/**
 * Makes the X5 page views and opens the files their pages download in the browser.
 */
public class DownloadHelper {
    private static final String TAG = DownloadHelper.class.getSimpleName();

    static class SingletonHolder {
        static final DownloadHelper INSTANCE = new DownloadHelper();
    }

    private DownloadHelper() {
    }

    public static DownloadHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The view's context is a MutableContextWrapper around the given one, as the bridge expects of
     * a page view.
     */
    public X5WebView obtain(Context context) {
        X5WebView webView = new X5WebView(new MutableContextWrapper(context));
        configure(webView);
        return webView;
    }

    private void configure(X5WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setDownloadListener(new WebDownloadListener(this, webView));
    }

    /**
     * Hands the URL to a browser; without one the download is dropped.
     */
    public void download(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            LogUtil.info(TAG, "no browser for " + url);
        }
    }
}
