/*
 * Receives the outcome of the banner ad load started by AdDialog.show. A failure is only logged
 * and leaves the layout as it is. A success reveals the content view and the scroll view that
 * holds the ad.
 */
package com.zero.you.vip.dialog2;

import android.view.View;
import android.widget.ScrollView;

import com.ralradex.base.common.util.LogUtil;

import app.ads.callback.ResultCallback;

class AdCallback extends ResultCallback {
    AdCallback(AdDialog dialog, View contentView, ScrollView scrollView) {
        this.dialog = dialog;
        this.contentView = contentView;
        this.scrollView = scrollView;
    }

    final AdDialog dialog;
    final View contentView;
    final ScrollView scrollView;

    @Override
    public void onFailed(String msg) {
        LogUtil.error(AdCallback.class.getSimpleName(), "没广告");
    }

    @Override
    public void onSuccess() {
        // The content view is shown only if hidden, so an already visible view is not touched
        // again.
        if (contentView.getVisibility() != View.VISIBLE) {
            LogUtil.error("onCompleted is excuted");
            contentView.setVisibility(View.VISIBLE);
        }
        scrollView.setVisibility(View.VISIBLE);
    }
}
