/*
 * Opens the rebate rule web page in the host fragment's activity when clicked, passing the title
 * text and "1".
 */
package com.zero.you.vip.fragments

import android.view.View

import com.zero.you.vip.activity.BaseWebViewActivity
import com.zero.you.vip.config.HostConfig

internal class ReturnRuleClickListener2(private val fragment: ZeroBuyGoodsDetailFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        BaseWebViewActivity.start(HostConfig.WebUrls.rebateRuleUrl, "返利规则", "1", this.fragment.activity)
    }
}
