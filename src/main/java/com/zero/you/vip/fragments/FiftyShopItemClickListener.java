/*
 * Handles clicks on recommended goods in FiftyMoneyShopDetailsFragment by sending one analytics
 * event tagged with the fragment's current sourceTag.
 */
package com.zero.you.vip.fragments;

import com.ralradex.analytics.event.AppEvents;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.bean.MultiPlatformGoods;

class FiftyShopItemClickListener implements GoodsListAdapter.GoodsClickListener {
    final FiftyMoneyShopDetailsFragment fragment;

    FiftyShopItemClickListener(FiftyMoneyShopDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * With a null sourceTag a click has no effect at all.
     */
    @Override
    public void onGoodsClick(MultiPlatformGoods goods) {
        String sourceTag = fragment.sourceTag;
        if (sourceTag != null) {
            AppEvents.StubEvents.skip(sourceTag, "tb");
        }
    }
}
