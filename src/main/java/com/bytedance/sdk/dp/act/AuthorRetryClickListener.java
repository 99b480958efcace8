/*
 * On a click of the retry control, reloads the author activity's url in its webView if the network
 * is connected; otherwise it only shows the no-network toast and loads nothing.
 */
package com.bytedance.sdk.dp.act;

import android.view.View;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.internal.utils.NetworkUtils;
import com.bytedance.sdk.dp.internal.utils.ToastUtils;

class AuthorRetryClickListener implements View.OnClickListener {

    final DPAuthorActivity activity;

    AuthorRetryClickListener(DPAuthorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkConnected(activity)) {
            activity.webView.loadUrl(activity.url);
        } else {
            ToastUtils.show(
                    activity,
                    activity.getResources().getString(R.string.ttdp_report_no_network_tip));
        }
    }
}
