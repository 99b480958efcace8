/*
 * Web view callback for the excitation fragment. It hides the fragment's loading indicator when a
 * page finishes. When a page starts, every URL except the configured web root is passed to an
 * analytics event, so loading the root itself is never reported.
 */
package com.zero.you.vip.fragments;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.ralradex.analytics.event.AppEvents;
import com.zero.you.vip.config.HostConfig;

class ExcitationWebViewClient extends IWebViewFragment.WebViewCallback<WebView> {
    final ExcitationFragment fragment;

    ExcitationWebViewClient(ExcitationFragment excitationFragment) {
        this.fragment = excitationFragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        this.fragment.dismissLoading();
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        if (!HostConfig.WebUrls.webRoot.equals(url)) {
            AppEvents.PlaceholderEvents.ignore(url);
        }
    }
}
