package com.zero.you.vip.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zero.you.vip.activity.SubCategoryActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Opens the sub-category screen for a tapped item.
 */
class CategoryTabItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final CategoryTabFragment fragment;

    CategoryTabItemClickListener(CategoryTabFragment categoryTabFragment) {
        this.fragment = categoryTabFragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // The last item maps to index 0, and every other position passes through unchanged. With 5
        // sub-tabs, a tap at 4 opens 0 and a tap at 2 opens 2.
        SubCategoryActivity.start(this.fragment.getContext(), this.fragment.tabBean, i == this.fragment.subTabs.size() - 1 ? 0 : i);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        return false;
    }
}
