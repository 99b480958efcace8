/*
 * Vertical LinearLayoutManager for the discount details fragment whose canScrollVertically returns
 * false, so a RecyclerView using it does not scroll vertically by itself.
 */
package com.zero.you.vip.fragments;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class TaobaoDiscountLayoutManager extends LinearLayoutManager {
    final TaobaoDiscountDetailsFragment fragment;

    TaobaoDiscountLayoutManager(TaobaoDiscountDetailsFragment taobaoDiscountDetailsFragment, Context context) {
        super(context);
        this.fragment = taobaoDiscountDetailsFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
