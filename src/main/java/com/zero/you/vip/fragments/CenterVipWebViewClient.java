/*
 * Dismisses the center VIP fragment's loading indicator whenever its web view reports that a page
 * has finished loading.
 */
package com.zero.you.vip.fragments;

import android.webkit.WebView;

class CenterVipWebViewClient extends IWebViewFragment.WebViewCallback<WebView> {
    final CenterVipFragment fragment;

    CenterVipWebViewClient(CenterVipFragment centerVipFragment) {
        this.fragment = centerVipFragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        this.fragment.dismissLoading();
    }
}
