/*
 * Reports a skip event for the goods' platformGoodsId through AppEvents.StubEvents, always with
 * the fixed tag "tb".
 */
package com.zero.you.vip.activity

import com.ralradex.analytics.event.AppEvents
import com.zero.you.vip.bean.MultiPlatformGoods

internal object TrackGoodsClickLambda : (MultiPlatformGoods) -> Unit {
    override fun invoke(it: MultiPlatformGoods) {
        AppEvents.StubEvents.skip(it.platformGoodsId, "tb")
    }
}
