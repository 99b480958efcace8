/*
 * On a goods click, passes the fragment's tab id as a string to an event call. The clicked goods
 * object is not used.
 */
package com.zero.you.vip.fragments;

import com.ralradex.analytics.event.AppEvents;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.bean.MultiPlatformGoods;

class CategoryTabGoodsClickListener implements GoodsListAdapter.GoodsClickListener {
    final CategoryTabFragment fragment;

    CategoryTabGoodsClickListener(CategoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoodsClick(MultiPlatformGoods goods) {
        AppEvents.EmptyEvents.ignore(String.valueOf(this.fragment.tabId));
    }
}
