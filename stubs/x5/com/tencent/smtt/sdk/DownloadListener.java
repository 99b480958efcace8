// Stand-in for the Tencent X5 browser SDK, written for this project: pages load in android.webkit.WebView.
package com.tencent.smtt.sdk;

/** Told when a page starts a download. */
public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
