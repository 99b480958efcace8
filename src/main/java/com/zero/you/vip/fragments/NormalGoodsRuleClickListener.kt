package com.zero.you.vip.fragments

import android.view.View
import com.zero.you.vip.activity.BaseWebViewActivity
import com.zero.you.vip.config.HostConfig

internal class NormalGoodsRuleClickListener(private val fragment: NormalGoodsDetailFragment) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // Opens the card page for every user; the clicked view is not used.
        BaseWebViewActivity.start(fragment.context, HostConfig.WebUrls.getCardUrl())
    }
}
