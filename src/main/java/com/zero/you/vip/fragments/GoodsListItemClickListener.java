/*
 * Reacts to a goods-list click by reporting the fragment's tab id, converted to a string, to an
 * analytics event; the clicked goods itself is not used.
 */
package com.zero.you.vip.fragments;

import com.ralradex.analytics.event.AppEvents;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.bean.MultiPlatformGoods;

class GoodsListItemClickListener
        implements GoodsListAdapter.GoodsClickListener {
    final GoodsListFragment fragment;

    GoodsListItemClickListener(GoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoodsClick(MultiPlatformGoods goods) {
        AppEvents.EmptyEvents.ignore(String.valueOf(this.fragment.tabId));
    }
}
