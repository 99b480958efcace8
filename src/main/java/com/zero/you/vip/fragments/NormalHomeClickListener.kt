package com.zero.you.vip.fragments

import android.net.Uri
import android.view.View
import com.zero.you.vip.ad.DeepLinkRouter

class NormalHomeClickListener(private val fragment: NormalGoodsDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Goes through DeepLinkRouter using the fixed home URI.
        DeepLinkRouter.getInstance().openUri(fragment.context, Uri.parse("client://home_view/"))
    }
}
