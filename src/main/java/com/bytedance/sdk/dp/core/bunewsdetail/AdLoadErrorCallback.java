/*
 * Load callback that hides the host's ad2Layout when the ad fails to load; the start and finish
 * notifications do nothing.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.view.View;

import com.bytedance.sdk.dp.internal.ad.AdItem;

class AdLoadErrorCallback implements AdItem.LoadCallback {

    final NewsDetailVideoFragment host;

    AdLoadErrorCallback(NewsDetailVideoFragment host) {
        this.host = host;
    }

    @Override
    public void onError(int code, String message) {
        host.ad2Layout.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
