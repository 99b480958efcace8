package com.zero.you.vip.fragments;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class GoodsListRefreshListener2
        implements OnLoadMoreListener {
    final GoodsListFragment fragment;

    GoodsListRefreshListener2(GoodsListFragment goodsListFragment) {
        fragment = goodsListFragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Every load-more callback from the refresh layout requests data with the flag false.
        fragment.requestData(false);
    }
}
