/*
 * Records a newly chosen order type as the activity's current tab and then reloads the tab
 * fragments.
 */
package com.zero.you.vip.my;

import android.content.Context;

import com.zero.you.vip.adapter.MyOrderTypeAdapter;

class OrderTypeChangeListener implements MyOrderTypeAdapter.OnTypeSelectedListener {
    final MyOrderActivity activity;

    OrderTypeChangeListener(MyOrderActivity myOrderActivity) {
        this.activity = myOrderActivity;
    }

    @Override
    public void onTypeSelected(Context context, int position) {
        // Picking the position that is already selected returns early without a fragment reload;
        // for example, selecting 2 while currentTab is 2 does nothing.
        if (this.activity.currentTab == position) {
            return;
        }
        this.activity.currentTab = position;
        this.activity.loadTabFragments();
    }
}
