/*
 * A GridLayoutManager with the given span count whose grid never scrolls vertically, because
 * canScrollVertically always returns false.
 */
package com.zero.you.vip.fragments;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

class HomeGridLayoutManager extends GridLayoutManager {

    final HomeFirstSubFragment fragment;
    HomeGridLayoutManager(HomeFirstSubFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
