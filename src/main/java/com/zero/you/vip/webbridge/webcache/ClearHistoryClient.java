/*
 * Cleans a pooled WebView after recycling. Each history update clears its history, its in-memory
 * cache (disk files are kept) and its shown content. Once a page finishes loading, the client
 * removes itself.
 */
package com.zero.you.vip.webbridge.webcache;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zero.you.vip.widget.MyWebView;

class ClearHistoryClient extends WebViewClient {
    final WebViewPool pool;

    final MyWebView webView;

    ClearHistoryClient(WebViewPool pool, MyWebView view) {
        super();
        this.pool = pool;
        this.webView = view;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        webView.clearHistory();
        webView.clearCache(false);
        webView.clearView();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The first finished page is the about:blank load that WebViewPool.recycle starts, so
        // removing the client here keeps later pages' history from being wiped.
        webView.setWebViewClient(null);
    }
}
