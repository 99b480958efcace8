package com.zero.you.vip.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Tapping item i in the tab popup selects tab i, redraws the nav tabs, moves the ViewPager to page
 * i and closes the popup.
 */
class ZeroBuyItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final ZeroBuyInAggregateActivity activity;

    ZeroBuyItemClickListener(ZeroBuyInAggregateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // Selection is updated before notifyDataSetChanged so the redraw shows the new tab.
        this.activity.selectTab(i, this.activity.tabTitles.size());
        this.activity.navAdapter.notifyDataSetChanged();
        this.activity.viewPager.setCurrentItem(i);
        this.activity.popupDialog.dismiss();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
