// Stand-in written for this project for the DP content SDK's WebChromeClient: tells a
// BaseWebClient how far a page has loaded.
package com.bytedance.sdk.dp.internal.webclient;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bytedance.sdk.dp.internal.web.BaseWebClient;

public class DPWebChromeClient extends WebChromeClient {

    private final BaseWebClient listener;

    public DPWebChromeClient(BaseWebClient listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        BaseWebClient.progress(listener, newProgress);
    }
}
