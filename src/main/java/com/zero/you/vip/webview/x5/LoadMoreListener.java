package com.zero.you.vip.webview.x5;

import androidx.annotation.NonNull;

import com.ralradex.base.common.util.LogUtil;
import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.c.b_2;

class LoadMoreListener implements b_2 {

    final X5WebViewFragment fragment;

    LoadMoreListener(X5WebViewFragment fragment) {
        this.fragment = fragment;
    }

    //加载更多
    @Override
    public void b(@NonNull j_2 refreshLayout) {
        LogUtil.error("ZeroGoodsListFragment", "onLoadMore方法被调用");
        // Reuses the tab id that NetEarningCallback stores, so paging stays on the same tab.
        fragment.loadGoodsList(fragment.extraParam);
    }
}
