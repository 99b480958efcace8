/*
 * Item click handler for the home category popup. Tapping item n switches the main pager to page n
 * and dismisses the popup. Long clicks return false, so they are not handled.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class HomeCategoryItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    final HomeFragment fragment;

    HomeCategoryItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
        // Popup positions are used directly as pager indices, so both lists have to share one
        // order.
        this.fragment.mVpMain.setCurrentItem(position);
        this.fragment.navPopup.dismiss();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder vh, int position) {
        return false;
    }
}
