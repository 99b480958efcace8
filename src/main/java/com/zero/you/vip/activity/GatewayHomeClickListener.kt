/*
 * On click, opens the home page of the main scheme through the router, then finishes the gateway
 * activity.
 */
package com.zero.you.vip.activity

import android.view.View

import com.zero.you.vip.config.ApiConfig
import com.zero.you.vip.manager.ActivityRouter

internal class GatewayHomeClickListener(private val activity: GatewayActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ActivityRouter.getInstance().open(activity, ApiConfig.Scheme.Main.url("home"))
        activity.finish()
    }
}
