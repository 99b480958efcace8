package com.bytedance.sdk.dp.core.bunewsdetail;

import android.view.View;

/**
 * Passes a tap on the error view's retry button to the status view's retry listener, if one is set.
 */
class StatusRetryClickListener implements View.OnClickListener {

    final DPNewsStatusView statusView;

    StatusRetryClickListener(DPNewsStatusView statusView) {
        this.statusView = statusView;
    }

    @Override
    public void onClick(View v) {
        if (statusView.retryListener != null) {
            statusView.retryListener.onClick(v);
        }
    }
}
