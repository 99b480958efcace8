// Stand-in written for this project for the DP content SDK's WebViewClient: tells a BaseWebClient
// when a page finishes or fails; pages open in the same view.
package com.bytedance.sdk.dp.internal.webclient;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.sdk.dp.internal.web.BaseWebClient;

public class DPWebViewClient extends WebViewClient {

    private final BaseWebClient listener;

    public DPWebViewClient(BaseWebClient listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        BaseWebClient.finish(listener, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        BaseWebClient.error(listener, failingUrl, errorCode, description);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Before API 23 the four-argument form above is called instead.
        BaseWebClient.error(listener, request.getUrl().toString(), error.getErrorCode(),
                String.valueOf(error.getDescription()));
    }
}
