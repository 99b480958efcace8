/*
 * Delegates each click to WxLoginActivity.dismissDialogOf with the owning activity.
 */
package com.zero.you.vip

import android.view.View

internal class LoginClickListener(private val activity: WxLoginActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        WxLoginActivity.dismissDialogOf(activity)
    }
}
