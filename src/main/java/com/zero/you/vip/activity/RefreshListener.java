package com.zero.you.vip.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.c.b_2;

/**
 * On refresh, reloads goods for the activity's current tabId.
 */
class RefreshListener implements b_2 {
    final FiftyShopInAggregateActivity activity;

    RefreshListener(FiftyShopInAggregateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(@NonNull j_2 refreshLayout) {
        activity.requestGoodsByTab(activity.tabId);
    }
}
