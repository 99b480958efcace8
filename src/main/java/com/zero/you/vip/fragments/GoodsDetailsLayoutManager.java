/*
 * Same non-scrolling linear layout as the fifty-shop list uses, but tied to a
 * BaseGoodsDetailsFragment; answering false from canScrollVertically is its only change to
 * LinearLayoutManager.
 */
package com.zero.you.vip.fragments;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

// Linear layout manager with vertical scrolling disabled.
class GoodsDetailsLayoutManager
        extends LinearLayoutManager {
    final BaseGoodsDetailsFragment fragment;

     GoodsDetailsLayoutManager(BaseGoodsDetailsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
