/*
 * Goods click listener for the taobao details list. Its only action is an analytics event with the
 * fragment's goodsId and "tb"; the MultiPlatformGoods argument is never read.
 */
package com.zero.you.vip.fragments;

import com.ralradex.analytics.event.AppEvents;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.bean.MultiPlatformGoods;

class TaobaoGoodsCallback implements GoodsListAdapter.GoodsClickListener {
    final TaobaoDetailsFragment fragment;

    TaobaoGoodsCallback(TaobaoDetailsFragment taobaoDetailsFragment) {
        this.fragment = taobaoDetailsFragment;
    }

    @Override
    public void onGoodsClick(MultiPlatformGoods multiPlatformGoods) {
        // With no goodsId, the click is not tracked at all.
        if (this.fragment.goodsId != null) {
            AppEvents.StubEvents.skip(this.fragment.goodsId, "tb");
        }
    }
}
