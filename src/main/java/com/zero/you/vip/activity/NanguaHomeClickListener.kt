package com.zero.you.vip.activity

import android.view.View
import com.zero.you.vip.ad.DeepLinkRouter
import com.zero.you.vip.config.HostConfig

/** Click handler: opens the home link and closes this gateway activity */
internal class NanguaHomeClickListener(
    private val activity: NanguaGatewayActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        DeepLinkRouter.getInstance().openLink(activity, HostConfig.ClientLinks.HomeLinks.homeUrl("home"))
        // Finish only after openLink returns, so the gateway closes once the home link has been
        // opened.
        activity.finish()
    }
}
