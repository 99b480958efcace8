/*
 * Item click handler for SubCategoryActivity's category popup list. A tap moves the main ViewPager
 * to the tapped position and dismisses the popup. Long clicks return false, so they are not
 * consumed.
 */
package com.zero.you.vip.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class CategoryItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final SubCategoryActivity activity;

    CategoryItemClickListener(SubCategoryActivity subCategoryActivity) {
        this.activity = subCategoryActivity;
    }

    @Override // com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Relies on list positions matching the pager's page indexes one to one.
        this.activity.mVpMain.setCurrentItem(position);
        this.activity.popupWindow.dismiss();
    }

    @Override // com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
    }
}
