/*
 * Click listener that calls runCheckUser on the gateway activity, whatever view was clicked.
 */
package com.zero.you.vip.activity

import android.view.View

internal class GatewayClickListener(private val activity: NanguaGatewayActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        runCheckUser(activity)
    }
}
