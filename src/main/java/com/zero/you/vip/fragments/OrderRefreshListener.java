/*
 * Connects the refresh layout's load-more event to MyOrderFragment by calling loadOrders(false)
 * each time the layout fires it.
 */
package com.zero.you.vip.fragments;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class OrderRefreshListener implements OnLoadMoreListener {

    final MyOrderFragment fragment;

    OrderRefreshListener(MyOrderFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.loadOrders(false);
    }

}
