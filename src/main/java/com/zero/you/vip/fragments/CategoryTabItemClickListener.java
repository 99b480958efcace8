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
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // The "更多" cell, the tenth after nine sub tabs, maps to index 0, and every other position
        // passes through unchanged. With 5 sub-tabs, a tap at 4 opens 4; with 12, a tap at 9 opens 0.
        boolean more = this.fragment.subTabs.size() > 9 && position == this.fragment.subTabs.size() - 1;
        SubCategoryActivity.start(this.fragment.getContext(), this.fragment.tabBean, more ? 0 : position);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
    }
}
