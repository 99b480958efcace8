/*
 * Dismisses the privilege fragment's loading indicator whenever its web view reports that a page
 * has finished loading.
 */
package com.zero.you.vip.fragments;

import android.webkit.WebView;

class PrivilegeWebViewClient extends IWebViewFragment.WebViewCallback<WebView> {
    final PrivilegeFragment fragment;

    PrivilegeWebViewClient(PrivilegeFragment privilegeFragment) {
        this.fragment = privilegeFragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        this.fragment.dismissLoading();
    }
}
