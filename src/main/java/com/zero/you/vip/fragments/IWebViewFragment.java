/*
 * Abstract contract for fragments hosting a web view of the type parameter WebView. loadUrl
 * returns the fragment as T for chaining, and WebViewCallback supplies no-op page start, finish
 * and error hooks that subclasses override selectively.
 */
package com.zero.you.vip.fragments;

import android.graphics.Bitmap;

import com.zero.you.vip.base.BaseFragment;

public abstract class IWebViewFragment<T extends IWebViewFragment, WebView> extends BaseFragment {
    public abstract T loadUrl(String url);

    public abstract void setWebViewCallback(WebViewCallback<WebView> webViewCallback);

    public abstract boolean resetState();

    public static abstract class WebViewCallback<WebView> {
        public void onPageStarted(WebView webview, String url, Bitmap favicon){

        }

        public void onPageFinished(WebView webview, String url){

        }

        public void onPageError(WebView webview, String url){

        }
    }
}
