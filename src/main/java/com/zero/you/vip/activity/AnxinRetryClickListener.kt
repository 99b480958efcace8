package com.zero.you.vip.activity

import android.view.View

/**
 * Click listener for the retry button. Re-runs the login status check.
 */
internal class AnxinRetryClickListener(
    private val activity: AnxinGatewayActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Each click starts a new check. Repeated taps are not debounced here.
        activity.checkLoginStatusStatic()
    }
}
