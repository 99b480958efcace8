/*
 * Reloads the fragment's start URL with the common headers when the attached view is clicked.
 */
package com.zero.you.vip.webview.x5;

import android.view.View;

class ReloadOnClickListener implements View.OnClickListener {

    final X5WebViewFragment fragment;

    ReloadOnClickListener(X5WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Cleared first so that X5WebViewClient.onPageFinished, which checks this flag, calls
        // showErrorView(false) when the reload finishes.
        fragment.showingError = false;
        fragment.webView.loadUrl(fragment.getStartUrl(fragment.getContext()), X5WebViewFragment.getCommonHeaders());
    }
}
