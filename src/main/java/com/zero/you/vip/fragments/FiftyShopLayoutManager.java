/*
 * Set as the layout manager of the recommended-goods RecyclerView by showRecommendedList, so that
 * list does not scroll vertically itself; a fresh instance is made per successful reply.
 */
package com.zero.you.vip.fragments;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

// Linear layout manager with vertical scrolling disabled.
class FiftyShopLayoutManager
        extends LinearLayoutManager {
    final FiftyMoneyShopDetailsFragment fragment;

    FiftyShopLayoutManager(FiftyMoneyShopDetailsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
