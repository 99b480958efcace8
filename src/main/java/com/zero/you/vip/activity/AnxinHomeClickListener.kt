/*
 * Routes a click to the home deep link and closes the gateway activity.
 */
package com.zero.you.vip.activity

import android.view.View
import com.zero.you.vip.ad.DeepLinkRouter
import com.zero.you.vip.config.HostConfig

/**
 * Click listener: opens the home link and finishes.
 */
internal class AnxinHomeClickListener(
    private val activity: AnxinGatewayActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        DeepLinkRouter.getInstance().openLink(
            activity,
            HostConfig.ClientLinks.HomeLinks.homeUrl("home")
        )
        // Runs after `openLink`, so the gateway closes once the link is handed off.
        activity.finish()
    }
}
