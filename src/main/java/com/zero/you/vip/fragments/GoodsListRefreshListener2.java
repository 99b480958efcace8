package com.zero.you.vip.fragments;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.c.b_2;

class GoodsListRefreshListener2
        implements b_2 {
    final GoodsListFragment fragment;

    GoodsListRefreshListener2(GoodsListFragment paramGoodsListFragment) {
        fragment = paramGoodsListFragment;
    }

    @Override
    public void b(@NonNull j_2 paramRefreshLayout) {
        // Every b callback from the refresh layout requests data with the flag false.
        fragment.requestData(false);
    }
}
