/*
 * Navigation client for the fragment's X5 web view. It shows the error view when the start page
 * itself fails, serves requests from WebCacheCore when it has a response, and lets the fragment
 * claim URLs before the web view loads them. It also clears history when the pool marks the view
 * and reports page start and finish to the fragment's listeners. onPageFinished marks the fragment
 * initialized, records the URL in sfKeyValue and dismisses loading.
 */
package com.zero.you.vip.webview.x5;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zero.you.pin.R;
import com.zero.you.vip.fragments.IWebViewFragment;
import com.zero.you.vip.webbridge.webcache.WebCacheCore;
import com.zero.you.vip.webbridge.webcache.WebViewPool;

import java.util.HashMap;

class X5WebViewClient extends WebViewClient {

    final X5WebViewFragment fragment;

    X5WebViewClient(X5WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedError(WebView webView, final WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        String url = webResourceRequest.getUrl().toString();

        String home = fragment.getStartUrl(fragment.getContext());
        if (home.endsWith("/")) {
            home = home.substring(0, home.length() - 1);
        }
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        if (url.equals(home)) {
            fragment.showErrorView(true);
        } else {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, errorResponse);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        String url = webResourceRequest.getUrl().toString();
        WebResourceResponse response = WebCacheCore.getInstance().interceptPlatformRequest(webResourceRequest);
        // A null from the cache means there is no cached answer, so the default behaviour applies.
        return response == null ? super.shouldInterceptRequest(webView, webResourceRequest) : response;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The intent-scheme check runs only if handleUrlOverride returns false; true from either
        // one stops the web view from loading the URL itself.
        boolean handled = fragment.handleUrlOverride(view, request.getUrl().toString(), fragment.getContext()) || fragment.handleIntentScheme(request.getUrl().toString());
        if (handled) {
            return true;
        }
        // For a start URL containing this host, https navigations are reloaded with a fixed
        // Referer header and reported as handled; everything else returns false and the web view
        // loads it normally.
        if (fragment.getStartUrl(fragment.context).contains("shandw.com") && request.getUrl().toString().startsWith("https")) {
            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("Referer", "http://www.shandw.com");
            fragment.webView.loadUrl(request.getUrl().toString(), headers);
            return true;
        }
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Same steps as the request-based overload, for callers that pass a plain URL string.
        boolean handled = fragment.handleUrlOverride(webView, url, fragment.getContext()) || fragment.handleIntentScheme(url);
        if (handled) {
            return true;
        }
        if (fragment.getStartUrl(fragment.context).contains("shandw.com") && url.startsWith("https")) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Referer", "http://www.shandw.com");
            fragment.webView.loadUrl(url, headers);
            return true;
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);

        if (fragment.listeners != null) {
            for (IWebViewFragment.WebViewCallback listener : fragment.listeners) {
                listener.onPageStarted(webView, url, bitmap);
            }
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean noCare) {

        // The tag is compared by identity with the pool's token. Resetting it to null makes the
        // clear happen once per marking, and about:blank always clears.
        if (fragment.webView.getTag(R.id.TAG_CLEAR_HISTORY) == WebViewPool.clearHistoryToken || "about:blank".equals(url)) {
            fragment.webView.clearHistory();
            fragment.webView.clearCache(false);
            fragment.webView.clearView();
            fragment.webView.setTag(R.id.TAG_CLEAR_HISTORY, null);
        }

        // Skips the default history update for about:blank after clearing.
        if ("about:blank".equals(url)) {
            return;
        }

        super.doUpdateVisitedHistory(view, url, noCare);

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        fragment.initialized = true;

        // When showingError is set, the error view is left as it is; ReloadOnClickListener clears
        // the flag before reloading.
        if (!fragment.showingError) {
            fragment.showErrorView(fragment.showingError);
        }


        fragment.sfKeyValue = url;

        fragment.dismissLoading();

        if (fragment.listeners != null) {
            for (IWebViewFragment.WebViewCallback listener : fragment.listeners) {
                listener.onPageFinished(view, url);
            }
        }
    }


}
