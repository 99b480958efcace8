// Stand-in for the Tencent X5 browser SDK, written for this project: pages load in android.webkit.WebView.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

/** Hands the system web view's page events to the X5 client, with the X5 view and X5 types. */
class SystemWebViewClient extends android.webkit.WebViewClient {
    private final WebView view;
    private final WebViewClient client;

    SystemWebViewClient(WebView view, WebViewClient client) {
        this.view = view;
        this.client = client;
    }

    /**
     * The wrapper carries only the URL, while X5's own request also reports the method, the
     * headers and whether it is for the main frame.
     */
    private static WebResourceRequest request(android.webkit.WebResourceRequest request) {
        Uri url = request.getUrl();
        return () -> url;
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, android.webkit.WebResourceRequest request) {
        return client.shouldOverrideUrlLoading(view, request(request));
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String url) {
        return client.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(android.webkit.WebView webView, String url, Bitmap favicon) {
        client.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(android.webkit.WebView webView, String url) {
        client.onPageFinished(view, url);
    }

    @Override
    public void doUpdateVisitedHistory(android.webkit.WebView webView, String url, boolean isReload) {
        client.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onReceivedError(android.webkit.WebView webView, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error) {
        client.onReceivedError(view, request(request), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return error.getErrorCode();
            }

            @Override
            public CharSequence getDescription() {
                return error.getDescription();
            }
        });
    }

    @Override
    public void onReceivedHttpError(android.webkit.WebView webView, android.webkit.WebResourceRequest request, android.webkit.WebResourceResponse errorResponse) {
        // Only the mime type, encoding and data are copied, so the HTTP status code and headers of
        // the error response never reach the client.
        client.onReceivedHttpError(view, request(request),
                new WebResourceResponse(errorResponse.getMimeType(), errorResponse.getEncoding(), errorResponse.getData()));
    }

    @Override
    public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, android.webkit.WebResourceRequest request) {
        WebResourceResponse response = client.shouldInterceptRequest(view, request(request));
        return response == null ? null
                : new android.webkit.WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());
    }
}
