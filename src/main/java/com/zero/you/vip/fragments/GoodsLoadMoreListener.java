/*
 * Connects the refresh layout's load-more gesture to ZeroGoodsListFragment.
 */
package com.zero.you.vip.fragments;

import androidx.annotation.NonNull;

import com.ralradex.base.common.util.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class GoodsLoadMoreListener implements OnLoadMoreListener {
    final ZeroGoodsListFragment fragment;

    GoodsLoadMoreListener(ZeroGoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The refreshLayout argument is not used here.
        LogUtil.error("ZeroGoodsListFragment", "onLoadMore方法被调用");
        // Every load-more callback calls loadData(true). The log line is only a trace.
        fragment.loadData(true);
    }
}
