/*
 * Stateless goods-click callback that passes the goods' platform id and the fixed tag "tb" to
 * EventReportor.a.
 */
package com.zero.you.vip.activity

import com.ralradex.analytics.event.EventReportor
import com.zero.you.vip.bean.MultiPlatformGoods

internal
object ReportGoodsClickFunction : (MultiPlatformGoods) -> Unit {

    override fun invoke(goods: MultiPlatformGoods) {
        EventReportor.a(goods.platformGoodsId, "tb")
    }

}
