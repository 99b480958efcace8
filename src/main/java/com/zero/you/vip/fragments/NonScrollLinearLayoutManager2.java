/*
 * A linear layout manager that reports it cannot scroll vertically, so a RecyclerView using it
 * does not scroll vertically on its own.
 */
package com.zero.you.vip.fragments;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollLinearLayoutManager2
        extends LinearLayoutManager {
    final TaobaoZeroDetailsFragment fragment;

    NonScrollLinearLayoutManager2(TaobaoZeroDetailsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
