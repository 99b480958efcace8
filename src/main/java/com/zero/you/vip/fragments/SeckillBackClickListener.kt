/*
 * Back-button handler for the seckill goods detail screen that finishes the hosting activity and
 * logs analytics events.
 */
package com.zero.you.vip.fragments

import android.view.View
import com.ralradex.analytics.event.AppEvents
import com.ralradex.analytics.event.PageEvents

internal class SeckillBackClickListener(
        private val seckillFragment: SeckillGoodsDetailFragment)
    : View.OnClickListener {

    override fun onClick(view: View) {
        // A detached fragment has no activity, so the click then does nothing.
        if (seckillFragment.activity != null) {
            seckillFragment.activity?.finish()

            AppEvents.StubEvents.ignore()
            PageEvents.GoodsDetailEvents.clickGoodsBackButton()
        }
    }
}
