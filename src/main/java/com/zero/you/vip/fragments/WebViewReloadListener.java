/*
 * Retry click handler that clears the fragment's network-error flag, then reloads the URL taken
 * from the fragment's arguments with the common request headers.
 */
package com.zero.you.vip.fragments;

import android.view.View;

class WebViewReloadListener implements View.OnClickListener {
    final BaseWebViewFragment fragment;

    WebViewReloadListener(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.networkErrorShown = false;
        fragment.webView.loadUrl(fragment.getUrlFromArguments(fragment.getContext()), BaseWebViewFragment.getCommonHeaders());
    }
}
