/*
 * Contract for a step that may answer a WebView resource request itself. Returning null lets the
 * chain try the next step.
 */
package com.zero.you.vip.webview.intercept;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface ResourceInterceptor {
    WebResourceResponse intercept(WebView view, WebResourceRequest request);
}
