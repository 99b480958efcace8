/*
 * Sends any download the WebView starts to the pool's openInBrowser with the view's own context,
 * so an external browser fetches the file; all other download details are ignored.
 */
package com.zero.you.vip.webbridge.webcache;

import android.webkit.DownloadListener;

import com.zero.you.vip.widget.MyWebView;

class WebViewDownloadListener implements DownloadListener {
    final WebViewPool pool;

    final MyWebView webView;

    WebViewDownloadListener(WebViewPool pool, MyWebView view) {
        this.pool = pool;
        this.webView = view;
    }

    @Override
    public void onDownloadStart(String url, final String userAgent, String contentDisposition, final String mimetype, long contentLength) {
        pool.openInBrowser(webView.getContext(), url);
    }
}
