/*
 * Fetches the next goods page when the refresh layout asks for more, passing fragment.extraParam,
 * which NetEarningCallback sets to the first bottom tab id before its own first load.
 */
package com.zero.you.vip.webview.x5;

import androidx.annotation.NonNull;

import com.ralradex.base.common.util.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {

    final X5WebViewFragment fragment;

    LoadMoreListener(X5WebViewFragment fragment) {
        this.fragment = fragment;
    }

    //加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        LogUtil.error("ZeroGoodsListFragment", "onLoadMore方法被调用");
        fragment.loadGoodsList(fragment.extraParam);
    }
}
