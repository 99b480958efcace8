/*
 * Runnable that starts an automatic refresh on the fragment's refresh layout.
 */
package com.zero.you.vip.fragments;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

class DetailRefreshFinishRunnable implements Runnable {
    final BaseZeroGoodsDetailsFragment fragment;

    DetailRefreshFinishRunnable(BaseZeroGoodsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SmartRefreshLayout refreshLayout = this.fragment.refreshLayout;
        // The layout is read when the runnable runs, not when it is built, and a null layout makes
        // the run do nothing.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }
}
