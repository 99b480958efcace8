/*
 * Sends each download the web view starts to the download helper, using only the URL and the web
 * view's context; the user agent, content disposition, MIME type and length are dropped.
 */
package com.zero.you.vip.webview.x5;

import com.tencent.smtt.sdk.DownloadListener;

class WebDownloadListener implements DownloadListener {

    final DownloadHelper downloadHandler;
    final X5WebView webView;

    WebDownloadListener(DownloadHelper downloadHandler, X5WebView webView) {
        this.downloadHandler = downloadHandler;
        this.webView = webView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        downloadHandler.download(webView.getContext(), url);
    }
}
