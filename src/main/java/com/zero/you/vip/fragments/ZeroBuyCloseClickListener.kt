/*
 * Closes the host activity on a click and logs the back-button event. When the fragment has no
 * activity, nothing is closed and nothing is logged.
 */
package com.zero.you.vip.fragments

import android.view.View
import com.ralradex.analytics.event.AppEvents
import com.ralradex.analytics.event.PageEvents

class ZeroBuyCloseClickListener(private val fragment: ZeroBuyGoodsDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.activity != null) {
            fragment.activity?.finish()
            AppEvents.StubEvents.ignore()

            PageEvents.GoodsDetailEvents.clickGoodsBackButton()
        }
    }

}
