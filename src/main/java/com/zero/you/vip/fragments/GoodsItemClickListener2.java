/*
 * On a goods click in the zero-buy list, passes the tab id to an event call. It then records a
 * zero-buy goods click with the item's context and the current user token.
 */
package com.zero.you.vip.fragments;

import com.ralradex.analytics.event.AppEvents;
import com.ralradex.analytics.event.PageEvents;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.ad.UserManager;

class GoodsItemClickListener2 implements GoodsListAdapter.GoodsClickListener {

    final ZeroGoodsListFragment fragment;

    GoodsItemClickListener2(ZeroGoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoodsClick(MultiPlatformGoods info) {
        AppEvents.EmptyEvents.ignore(String.valueOf(this.fragment.tabId));
        PageEvents.ZeroBuyEvents.clickZeroBuyGoods(info.getContext(), UserManager.getInstance().getToken());
    }
}
