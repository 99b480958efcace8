/*
 * Connects the order list's pull-to-refresh gesture to the fragment, calling loadOrders with true
 * each time the layout fires a refresh.
 */
package com.zero.you.vip.fragments;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class MyOrderRefreshListener implements OnRefreshListener {
    final MyOrderFragment fragment;
    MyOrderRefreshListener(MyOrderFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.loadOrders(true);
    }
}
