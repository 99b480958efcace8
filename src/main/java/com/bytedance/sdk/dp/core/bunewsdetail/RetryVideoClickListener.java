/*
 * Retries video playback after a failure. Offline, it only shows a no-network toast using the
 * application context; online, it resets the player, turns looping off and plays again.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.internal.app.AppContext;
import com.bytedance.sdk.dp.internal.utils.NetworkUtils;
import com.bytedance.sdk.dp.internal.utils.ToastUtils;

/**
 * 手动重播交互事件
 */
class RetryVideoClickListener implements View.OnClickListener {

    final NewsDetailVideoFragment host;

    RetryVideoClickListener(NewsDetailVideoFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Context context = AppContext.getContext();
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.show(context, context.getString(R.string.ttdp_str_no_network_tip));
            return;
        }
        // Unlike replay, maxPlayPosition and the stats tracker are left as they were.
        host.playerView.reset();
        host.playerView.setLooping(false);
        host.playVideo();
    }
}
