/*
 * Drives paging for the search fragment: a pull-to-refresh disables tabs, restarts at page 1 and
 * requests goods with the fragment's two log flags, while load-more advances the page and requests
 * with both flags false.
 */
package com.zero.you.vip.fragments;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class SearchRefreshListener
        implements OnRefreshLoadMoreListener {
    final MultiPlaformSeachFragment fragment;

    SearchRefreshListener(MultiPlaformSeachFragment multiPlaformSeachFragment) {
        this.fragment = multiPlaformSeachFragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.fragment.disableTabs();
        // Reset before the request so the first page is fetched; after loading pages 1 to 3, a
        // refresh goes back to 1.
        this.fragment.pageIndex = 1;
        this.fragment.goodsAdapter.notifyDataSetChanged();
        this.fragment.requestGoods(true, this.fragment.logFlagOne, this.fragment.logFlagTwo);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.fragment.pageOffset = 0;
        // Example: pageIndex 2 becomes 3, with pageOffset zeroed first for the new page.
        this.fragment.pageIndex = (1 + this.fragment.pageIndex);
        this.fragment.requestGoods(false, false, false);
    }
}
