package com.zero.you.vip.fragments;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

class HomeNoScrollGridLayoutManager extends GridLayoutManager {
    final HomeFragment fragment;

    HomeNoScrollGridLayoutManager(HomeFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = fragment;
    }

    /**
     * Vertical scrolling is always off. The spanCount value is passed to GridLayoutManager as the span
     * count.
     */
    @Override // androidx.recyclerview.widget.GridLayoutManager, androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public boolean canScrollVertically() {
        return false;
    }
}
