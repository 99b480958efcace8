/*
 * Once a page finishes loading, runs the fragment's image-fix script in the fragment's own
 * webDetail view, which may not be the WebView passed in.
 */
package com.zero.you.vip.fragments;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BaseGoodsDetailsWebViewClient extends WebViewClient {
    final BaseGoodsDetailsFragment fragment;

    BaseGoodsDetailsWebViewClient(BaseGoodsDetailsFragment baseGoodsDetailsFragment) {
        this.fragment = baseGoodsDetailsFragment;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // The callback is null, so any value the script returns is dropped.
        this.fragment.webDetail.evaluateJavascript(this.fragment.getImageFixScript(), null);
    }
}
