package com.zero.you.vip.fragments;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.c.d_2;

class MyOrderRefreshListener implements d_2 {
    final MyOrderFragment fragment;
    MyOrderRefreshListener(MyOrderFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * Ignores the layout argument and reloads orders, passing true to loadOrders.
     */
    @Override
    public void a(@NonNull j_2 refreshLayout) {
        fragment.loadOrders(true);
    }
}
