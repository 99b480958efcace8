/*
 * Closes the login activity on click, but only when its deep-link parameters allow finishing.
 */
package com.zero.you.vip

import android.view.View

internal class CloseClickListener(
    private val activity: WxLoginActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.deepLinkParams.canFinish()) {
            activity.finish()
        }
    }
}
