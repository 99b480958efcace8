// Stand-in written for this project for the DP content SDK: frees a page's WebView. Both calls
// take a null view.
package com.bytedance.sdk.dp.core.web;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

public final class WebViewUtils {

    private WebViewUtils() {
    }

    /** Stops the page and takes the view out of its layout. */
    public static void cleanWebView(Context context, WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.loadUrl("about:blank");
        ViewParent parent = webView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView);
        }
    }

    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
