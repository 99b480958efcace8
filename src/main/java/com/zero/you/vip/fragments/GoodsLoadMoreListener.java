package com.zero.you.vip.fragments;

import androidx.annotation.NonNull;

import com.ralradex.base.common.log.LogUtil;
import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.c.b_2;

class GoodsLoadMoreListener implements b_2 {
    final ZeroGoodsListFragment fragment;

    GoodsLoadMoreListener(ZeroGoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(@NonNull j_2 refreshLayout) {
        LogUtil.error("ZeroGoodsListFragment", "onLoadMore方法被调用");
        // Every load-more callback calls refreshData(true). The log line is only a trace.
        fragment.refreshData(true);
    }
}
