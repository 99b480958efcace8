/*
 * Linear layout manager for the home fragment whose canScrollVertically always returns false, so
 * the RecyclerView does not take vertical drags itself.
 */
package com.zero.you.vip.fragments;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class HomeNoScrollLinearLayoutManager extends LinearLayoutManager {
    final HomeFragment fragment;

    HomeNoScrollLinearLayoutManager(HomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public boolean canScrollVertically() {
        return false;
    }
}
