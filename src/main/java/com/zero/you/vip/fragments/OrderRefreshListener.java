package com.zero.you.vip.fragments;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;

/**
 * Each callback reloads the orders with loadOrders(false).
 */
class OrderRefreshListener implements b_2 {

    final MyOrderFragment fragment;

    OrderRefreshListener(MyOrderFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void b(@NonNull RefreshLayout refreshLayout) {
        fragment.loadOrders(false);
    }

}
