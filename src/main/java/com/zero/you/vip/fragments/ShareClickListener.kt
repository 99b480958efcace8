package com.zero.you.vip.fragments

import android.view.View
import com.ralradex.analytics.event.a_2
import com.zero.you.vip.ad.UserManager
import h.a.a.f_2

internal class ShareClickListener(
    val fragment: SeckillGoodsDetailFragment,
    val url: String,
    val popup: f_2
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.getArguments() != null) {
            fragment.getArguments()!!.getString("page", null as String?)
            fragment.getArguments()!!.getString("view", null as String?)
        }
        // The event uses the goods as they are before the share URL is replaced.
        a_2.e_2.a(fragment.goods.platformGoodsId, fragment.goods.platformSortName)
        // Stored on goods before share() runs, so it is in place first.
        fragment.goods.couponShareUrl = url
        fragment.share()
        // Without a Tb uid, popup.d() is skipped and the popup is left alone.
        if (UserManager.getInstance().hasTbUid()) {
            popup.d()
        }
    }
}
