/*
 * Goods click listener that reports a skip event tagged "tb" with the fragment's source tag; when
 * the tag is null, the click records nothing.
 */
package com.zero.you.vip.fragments;

import com.ralradex.analytics.event.AppEvents;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.bean.MultiPlatformGoods;

class SpikeGoodsClickListener implements GoodsListAdapter.GoodsClickListener {
    final TaobaoSpikeDetailsFragment fragment;

    SpikeGoodsClickListener(TaobaoSpikeDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoodsClick(MultiPlatformGoods data) {
        String value = fragment.sourceTag;
        if (value != null) {
            AppEvents.StubEvents.skip(value, "tb");
        }
    }
}
