/*
 * A linear layout manager that reports it cannot scroll vertically, so a RecyclerView using it
 * ignores vertical scrolling.
 */
package com.zero.you.vip.fragments;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollLinearLayoutManager extends LinearLayoutManager {
    final JdDetailsFragment fragment;

    NonScrollLinearLayoutManager(JdDetailsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
