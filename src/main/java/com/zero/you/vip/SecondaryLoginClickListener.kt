/*
 * Delegates each click to WxLoginActivity.markFirstAndDismissOf with the owning activity.
 */
package com.zero.you.vip

import android.view.View

internal class SecondaryLoginClickListener(
    private val activity: WxLoginActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        WxLoginActivity.markFirstAndDismissOf(activity)
    }
}
