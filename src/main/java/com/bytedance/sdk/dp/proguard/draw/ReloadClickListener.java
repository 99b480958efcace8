/*
 * Reloads the panel's web view from its stored URL when a network connection exists. Otherwise it
 * shows a no-network toast using the panel's context and resources.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.bytedance.sdk.dp.R;

class ReloadClickListener implements View.OnClickListener {
    final DrawCommentPanel owner;

    ReloadClickListener(DrawCommentPanel panel) {
        this.owner = panel;
    }

    @Override
    public void onClick(View v) {
        if (com.bytedance.sdk.dp.internal.utils.NetworkUtils.isNetworkConnected(owner.getPanelContext())) {
            owner.webView.loadUrl(owner.url);
        } else {
            com.bytedance.sdk.dp.internal.utils.ToastUtils.show(owner.getPanelContext(), owner.getPanelResources().getString(R.string.ttdp_report_no_network_tip));
        }
    }
}
