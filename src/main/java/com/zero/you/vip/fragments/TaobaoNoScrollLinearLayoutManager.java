/*
 * Linear layout manager for the Taobao details fragment whose canScrollVertically returns false,
 * so the RecyclerView does not take vertical drags itself.
 */
package com.zero.you.vip.fragments;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class TaobaoNoScrollLinearLayoutManager extends LinearLayoutManager {
    final TaobaoDetailsFragment fragment;

    TaobaoNoScrollLinearLayoutManager(TaobaoDetailsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
