package com.zero.you.vip.fragments

import android.view.View
import com.zero.you.vip.activity.BaseWebViewActivity
import com.zero.you.vip.config.HostConfig

/**
 * Opens the card web page from the zero-buy detail; the clicked view is not used.
 */
internal class ZeroBuyRuleClickListener(private val fragment: ZeroBuyGoodsDetailFragment) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        BaseWebViewActivity.start(fragment.context, HostConfig.WebUrls.getCardUrl())
    }
}
