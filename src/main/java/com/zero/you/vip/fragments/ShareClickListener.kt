/*
 * Share-dialog click handler: it logs an event with the goods' platform id and sort name, stores
 * the given URL as the goods' coupon share URL, and then opens the buy flow.
 */
package com.zero.you.vip.fragments

import android.view.View
import com.ralradex.analytics.event.AppEvents
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.widget.CustomDialog

internal class ShareClickListener(
    val fragment: SeckillGoodsDetailFragment,
    val url: String,
    val popup: CustomDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.getArguments() != null) {
            fragment.getArguments()!!.getString("page", null as String?)
            fragment.getArguments()!!.getString("view", null as String?)
        }
        AppEvents.StubEvents.ignore(fragment.goods.platformGoodsId, fragment.goods.getPlatformSortName())
        // This is set before jumpToBuy, so the buy flow gets the goods already carrying this URL.
        fragment.goods.couponShareUrl = url
        // requireActivity throws if the fragment is no longer attached to an activity.
        fragment.jumpToBuy(fragment.requireActivity(), fragment.goods)
        // Without a Tb uid, dismiss() is skipped and the popup is left alone.
        if (UserManager.getInstance().hasTbUid()) {
            popup.dismiss()
        }
    }
}
