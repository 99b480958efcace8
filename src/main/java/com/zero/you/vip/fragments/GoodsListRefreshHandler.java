/*
 * Polls the fragment's refresh layout. When the layout exists and is idle, the fragment's tabs are
 * re-enabled; otherwise an empty message with what 1 is queued on the fragment's handler after 500
 * ms, and this repeats until the layout is idle.
 */
package com.zero.you.vip.fragments;

import android.os.Handler;
import android.os.Message;

import com.scwang.smartrefresh.layout.constant.RefreshState;

class GoodsListRefreshHandler extends Handler {
    final GoodsListFragment fragment;

    GoodsListRefreshHandler(GoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (fragment.mRefreshLayout != null && fragment.mRefreshLayout.getState() == RefreshState.None) {
            fragment.enableTabs();
        } else {
            fragment.handler.sendEmptyMessageDelayed(1, 500);
        }
    }
}
