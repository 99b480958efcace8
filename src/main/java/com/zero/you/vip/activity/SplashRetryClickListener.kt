package com.zero.you.vip.activity

import android.view.View

/** Retry click handler: re-runs the startup logic flow. */
internal class SplashRetryClickListener(
    private val activity: SplashActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.runOnUiThread()
        // Restarts the whole startup flow on every tap.
        activity.startLogicFlow()
    }
}
