/*
 * Handles the bottom buy-now click on a NormalGoodsDetailFragment. It calls notifyGoodsChanged on
 * the fragment, then logs a clickBuyNow event labelled 底部立即购买.
 */
package com.zero.you.vip.fragments

import android.view.View
import com.ralradex.analytics.event.PageEvents
import com.zero.you.vip.ad.UserManager

class NormalBuyClickListener(private val fragment: NormalGoodsDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.notifyGoodsChanged()

        // 埋点
        PageEvents.GoodsDetailEvents.clickBuyNow(fragment.goods.context, UserManager.getInstance().token, "底部立即购买")
    }
}
