/*
 * On a click, opens HostConfig.WebUrls.rebateRuleUrl in BaseWebViewActivity. It passes the title
 * 返利规则, the value "1" and the fragment's activity.
 */
package com.zero.you.vip.fragments

import android.view.View
import com.zero.you.vip.activity.BaseWebViewActivity
import com.zero.you.vip.config.HostConfig

class NormalRewardRuleClickListener(private val fragment: NormalGoodsDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        BaseWebViewActivity.start(HostConfig.WebUrls.rebateRuleUrl, "返利规则", "1", fragment.activity)
    }

}
