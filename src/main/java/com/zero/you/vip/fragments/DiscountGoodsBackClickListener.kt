/*
 * Back-button handler for the discount goods detail screen that finishes the hosting activity and
 * logs analytics events.
 */
package com.zero.you.vip.fragments

import android.view.View
import com.ralradex.analytics.event.AppEvents
import com.ralradex.analytics.event.PageEvents

internal class DiscountGoodsBackClickListener(
        private val discountFragment: DiscountGoodsDetailFragment)
    : View.OnClickListener {

    override fun onClick(view: View) {
        // A detached fragment has no activity, so the click then does nothing.
        if (discountFragment.activity != null) {
            discountFragment.activity?.finish()

            AppEvents.StubEvents.ignore()
            PageEvents.GoodsDetailEvents.clickGoodsBackButton()
        }
    }
}
