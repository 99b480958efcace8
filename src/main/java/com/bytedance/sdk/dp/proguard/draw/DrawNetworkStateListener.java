/*
 * Reacts to offset changes reported through ScrollOffsetListener, checking network connectivity
 * each time. While disconnected, it shows the error view only when the offset is 0 and the adapter
 * is empty, and hides it for any nonzero offset. While connected, it hides the error view, shows
 * the no-wifi toast for any offset other than 1, and reloads an empty feed when the offset
 * changed.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.Gravity;
import android.view.View;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.ScrollOffsetListener;
import com.bytedance.sdk.dp.internal.utils.NetworkUtils;
import com.bytedance.sdk.dp.internal.utils.ToastUtils;

class DrawNetworkStateListener extends ScrollOffsetListener {

    final DrawFragment fragment;

    DrawNetworkStateListener(DrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(int offset, int oldOffset) {
        if (!NetworkUtils.isNetworkConnected(fragment.context())) {
            // A nonzero offset while disconnected hides the error view even when the list is
            // empty.
            if (offset != 0) {
                fragment.networkStateView.setErrorVisible(false);
            } else if (fragment.adapter != null && fragment.adapter.getCount() <= 0) {
                fragment.networkStateView.setErrorVisible(true);
            }
            return;
        }

        // 已连接网络
        fragment.networkStateView.setErrorVisible(false);
        // 使用 mobile 数据网络播放视频时提示
        if (offset != 1) {
            // Shown centred for 3500 ms on every connected callback whose current offset is not
            // 1.
            ToastUtils.make(fragment.activity())
                    .setView(View.inflate(fragment.activity(), R.layout.ttdp_view_toast_draw, null))
                    .setText(R.id.ttdp_toast_tip,
                            fragment.resources().getString(R.string.ttdp_str_no_wifi_tip))
                    .setDuration(3500)
                    .setGravity(Gravity.CENTER)
                    .show();
        }

        // 状态变化且无数据时重新加载数据
        if (offset != oldOffset &&
                fragment.adapter != null &&
                fragment.adapter.getCount() <= 0 &&
                NetworkUtils.isNetworkConnected(fragment.context())) {
            // Source type 2 never reloads here. Connectivity is checked again just before the
            // reload, and the presenter is cast to DrawPresenter, so another presenter type would
            // throw.
            if (fragment.sourceType != 2) {
                ((DrawPresenter) fragment.presenter).reload();
            }
        }
    }
}
