/*
 * Click handler that opens the web view activity on the host config's seckill rule URL, using the
 * fragment's context.
 */
package com.zero.you.vip.fragments

import android.view.View
import com.zero.you.vip.activity.BaseWebViewActivity
import com.zero.you.vip.config.HostConfig

internal class OpenWebPageClickListener(val fragment: SeckillGoodsDetailFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The context is read at click time, not when the listener is built.
        BaseWebViewActivity.start(
            fragment.context, HostConfig.WebUrls.seckillRuleUrl,
        )
    }
}
