/*
 * Routes a WebView's page events back into its owning BaseWebViewFragment. Page start and finish
 * are forwarded to every registered WebViewCallback. Finishing also marks the fragment
 * initialized, stores the URL in pendingName and dismisses the loading view. Requests go through
 * InterceptorChain first and fall back to the default handling when it returns null. Navigation is
 * offered to the fragment's custom-scheme handler and then its app-scheme handler, and a load
 * error on the fragment's own root URL switches it to its network error view.
 */
package com.zero.you.vip.fragments;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zero.you.pin.R;
import com.zero.you.vip.webview.intercept.InterceptorChain;
import com.zero.you.vip.webbridge.webcache.WebViewPool;

class FragmentWebViewClient extends WebViewClient {

    /**
     * Fragment whose webView, flags and callbacks these overrides read and write.
     */
    final BaseWebViewFragment fragment;

    FragmentWebViewClient(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    // 带有清理标记或加载空白页时清理历史记录
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // The tag is compared by reference, so only the exact clearHistoryToken object triggers
        // the clear; resetting the tag afterwards makes each token a one-time request.
        if (fragment.webView.getTag(R.id.TAG_CLEAR_HISTORY) == WebViewPool.clearHistoryToken
                || "about:blank".equals(url)) {
            fragment.webView.clearHistory();
            fragment.webView.clearCache(false);
            fragment.webView.clearView();
            fragment.webView.setTag(R.id.TAG_CLEAR_HISTORY, null);
        }
        // about:blank is never passed to super, so it is not recorded as a visited entry.
        if ("about:blank".equals(url)) {
            return;
        }
        super.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // initialized is set on every finish, before the error view is updated.
        fragment.initialized = true;
        // When the page finished without a load error, switchNetworkErrorView is called with false.
        if (!fragment.networkErrorShown) {
            fragment.switchNetworkErrorView(fragment.networkErrorShown);
        }
        fragment.pendingName = url;
        fragment.dismissLoading();
        if (fragment.webViewCallbacks != null) {
            for (IWebViewFragment.WebViewCallback callback : fragment.webViewCallbacks) {
                callback.onPageFinished(view, url);
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        if (fragment.webViewCallbacks != null) {
            for (IWebViewFragment.WebViewCallback callback : fragment.webViewCallbacks) {
                callback.onPageStarted(view, url, favicon);
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        String urlNoParam = request.getUrl().toString();
        String rootUrl = fragment.getUrlFromArguments(fragment.getContext());
        if (rootUrl.endsWith("/")) {
            rootUrl = rootUrl.substring(0, rootUrl.length() - 1);
        }
        if (urlNoParam.endsWith("/")) {
            urlNoParam = urlNoParam.substring(0, urlNoParam.length() - 1);
        }
        String suburl = rootUrl.substring(rootUrl.indexOf("://") + 1);
        String sub2url = urlNoParam.substring(urlNoParam.indexOf("://") + 1);
        if (suburl.equals(sub2url)) { // 访问主域名时发生错误
            fragment.switchNetworkErrorView(true);
        } else {
            // Errors on any other URL only get the default handling and leave the error view as it
            // is.
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        WebResourceResponse response = InterceptorChain.getInstance().intercept(view, request);
        // A null response from the chain means no interceptor claimed the request, so the WebView
        // loads it normally.
        if (response == null) {
            return super.shouldInterceptRequest(view, request);
        } else {
            return response;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL; the custom-scheme handler gets
        // the first chance, and otherwise the app-scheme result decides.
        if (fragment.handleCustomScheme(view, url, fragment.getContext())) {
            return true;
        }
        return fragment.handleAppScheme(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (fragment.handleCustomScheme(view, url, fragment.getContext())) {
            return true;
        }
        return fragment.handleAppScheme(request.getUrl().toString());
    }

}
