/*
 * Goods click listener for the discount details list. Its only action is an analytics event keyed
 * by the fragment's sourceTag with "tb"; the clicked MultiPlatformGoods is not read.
 */
package com.zero.you.vip.fragments;

import com.ralradex.analytics.event.AppEvents;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.bean.MultiPlatformGoods;

class TaobaoDiscountGoodsCallback implements GoodsListAdapter.GoodsClickListener {
    final TaobaoDiscountDetailsFragment fragment;

    TaobaoDiscountGoodsCallback(TaobaoDiscountDetailsFragment taobaoDiscountDetailsFragment) {
        this.fragment = taobaoDiscountDetailsFragment;
    }

    @Override
    public void onGoodsClick(MultiPlatformGoods multiPlatformGoods) {
        // Nothing is tracked while sourceTag is null.
        if (this.fragment.sourceTag != null) {
            AppEvents.StubEvents.skip(this.fragment.sourceTag, "tb");
        }
    }
}
