/*
 * Injects the fragment's full-width image script into its detail web view each time a page
 * finishes loading.
 */
package com.zero.you.vip.fragments;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailWebViewClient extends WebViewClient {
    final BaseZeroGoodsDetailsFragment fragment;

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Targets fragment.webDetail rather than the webView argument, and passes no callback, so
        // whatever the script returns is dropped.
        this.fragment.webDetail.evaluateJavascript(this.fragment.getFullWidthImageScript(), null);
    }

    DetailWebViewClient(BaseZeroGoodsDetailsFragment baseZeroGoodsDetailsFragment) {
        this.fragment = baseZeroGoodsDetailsFragment;
    }
}
