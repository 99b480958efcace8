/*
 * Answers WebView requests from the local web cache. It returns null when the cache has nothing
 * for the request.
 */
package com.zero.you.vip.webview.intercept;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.webbridge.webcache.WebCacheCore;

public class LocalResourceInterceptor implements ResourceInterceptor {
    @Override
    public WebResourceResponse intercept(WebView webView, WebResourceRequest request) {
        WebResourceResponse response = WebCacheCore.getInstance().interceptPlatformRequest(request);
        // Logs each URL and whether a local response was found.
        LogUtil.debug("BaseWebViewFragment",String.format("url : %s\nuse local res ? %b", request.getUrl().toString(), response != null));
        return response;
    }
}
