/*
 * Linear layout manager whose canScrollVertically returns false, so this RecyclerView does not
 * take vertical drags itself.
 */
package com.zero.you.vip.fragments;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class PddNoScrollLinearLayoutManager extends LinearLayoutManager {
    final PddDetailsFragment fragment;

    PddNoScrollLinearLayoutManager(PddDetailsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
