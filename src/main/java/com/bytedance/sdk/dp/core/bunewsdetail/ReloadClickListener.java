/*
 * Reloads the page and both ads when the user retries, and does nothing while offline.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.view.View;

import com.bytedance.sdk.dp.internal.utils.NetworkUtils;

/**
 * 重新加载
 */
class ReloadClickListener implements View.OnClickListener {

    final NewsDetailVideoFragment host;

    ReloadClickListener(NewsDetailVideoFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (!NetworkUtils.isNetworkConnected(host.getHostContext())) {
            return;
        }
        // Clearing loadFailed first lets the web client hide the status view again once the new
        // load succeeds.
        host.loadFailed = false;
        host.statusView.showLoading();
        host.webView.loadUrl(host.newsParams.getUrl());
        host.showFirstAd();
        host.showSecondAd();
    }
}
