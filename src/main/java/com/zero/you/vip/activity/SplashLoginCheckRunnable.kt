/*
 * Runs the splash pre-login step. The clipboard check comes first, then permissions are requested
 * either directly or only after the privacy dialog reports true.
 */
package com.zero.you.vip.activity

import com.zero.you.vip.ad.AttributionManager
import com.zero.you.vip.login.PrivacyDialog

/** Clipboard check, then the privacy dialog or directly proceed. */
internal class SplashLoginCheckRunnable(
    val activity: SplashActivity
) : Runnable {

    override fun run() {
        AttributionManager.instance.checkClipboard(activity)
        if (PrivacyDialog.instance.shouldShowPrivacy(activity)) {
            // `SplashLoginResultHandler` reads `activity` from this runnable, so that property
            // must stay non-private.
            PrivacyDialog.instance.showWithListener(
                activity,
                SplashLoginResultHandler(this)
            )
        } else {
            activity.requestPermissionsIfNeeded()
        }
    }
}
