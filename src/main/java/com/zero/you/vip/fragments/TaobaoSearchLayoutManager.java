/*
 * Linear layout manager for the search fragment with vertical scrolling turned off, so a
 * RecyclerView using it never scrolls up or down by itself.
 */
package com.zero.you.vip.fragments;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class TaobaoSearchLayoutManager extends LinearLayoutManager {
    final TaobaoSearchFragment fragment;

    TaobaoSearchLayoutManager(TaobaoSearchFragment taobaoSearchFragment, Context context) {
        super(context);
        this.fragment = taobaoSearchFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
