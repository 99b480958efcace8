/*
 * Load-more hook for the aggregate activity's refresh layout. It reads tabId at the moment the
 * gesture fires, so the request follows whichever tab value was stored there last rather than one
 * fixed at construction.
 */
package com.zero.you.vip.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * On load-more, reloads goods for the activity's current tabId.
 */
class RefreshListener implements OnLoadMoreListener {
    final FiftyShopInAggregateActivity activity;

    RefreshListener(FiftyShopInAggregateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        activity.requestGoodsByTab(activity.tabId);
    }
}
