/*
 * Logs a Taobao goods click by sending the fragment's source tag with "tb" to an analytics stub,
 * skipping the event when no tag is set; the goods itself is not used.
 */
package com.zero.you.vip.fragments;

import com.ralradex.analytics.event.AppEvents;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.bean.MultiPlatformGoods;

class TaobaoGoodsItemClickListener
        implements GoodsListAdapter.GoodsClickListener {
    final TaobaoZeroDetailsFragment fragment;

    TaobaoGoodsItemClickListener(TaobaoZeroDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoodsClick(MultiPlatformGoods goods) {
        String sourceTag = this.fragment.sourceTag;
        if (sourceTag != null)
            AppEvents.StubEvents.skip(sourceTag, "tb");
    }
}
