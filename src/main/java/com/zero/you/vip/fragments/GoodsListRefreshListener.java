/*
 * Pull-to-refresh callback that disables the fragment's tabs, then calls requestData(true). The
 * only re-enabling shown waits for the refresh layout to become idle again.
 */
package com.zero.you.vip.fragments;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class GoodsListRefreshListener implements OnRefreshListener {
    final GoodsListFragment fragment;

    GoodsListRefreshListener(GoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.disableTabs();
        fragment.requestData(true);
    }
}
