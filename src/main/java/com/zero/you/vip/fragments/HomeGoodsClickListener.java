/*
 * Reports a home goods click to analytics with the goods' context and the current user's token;
 * the listener itself opens no page.
 */
package com.zero.you.vip.fragments;

import com.ralradex.analytics.event.PageEvents;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.bean.MultiPlatformGoods;

class HomeGoodsClickListener implements GoodsListAdapter.GoodsClickListener {

    final HomeFirstSubFragment fragment;
    HomeGoodsClickListener(HomeFirstSubFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onGoodsClick(MultiPlatformGoods goods) {
        PageEvents.HomeEvents.clickHomeGoods(goods.getContext(), UserManager.getInstance().getToken());
    }

}
