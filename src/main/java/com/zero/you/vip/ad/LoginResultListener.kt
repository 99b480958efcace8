/*
 * Handles an activity result by retrying manager.openTbUrl when a loaded user has a Tb uid, and
 * otherwise reporting manager.cancelCode to the optional callback.
 */
package com.zero.you.vip.ad

import android.app.Activity
import android.content.Intent
import com.ralradex.base.common.fragment.DelegateFragment

internal class LoginResultListener(
    private val manager: ThirdAppLinkManager,
    private val activity: Activity,
    private val url: String,
    private val fromActivityUrl: Boolean,
    private val callback: ((Int) -> Unit)?,
) : DelegateFragment.ActivityResultCallback {
    /**
     * requestCode, resultCode and data are ignored; only the user state after returning decides
     * the branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // hasTbUid is only checked when ensureUserLoaded returns true.
        if (UserManager.getInstance().ensureUserLoaded() && UserManager.getInstance().hasTbUid()) {
            manager.openTbUrl(activity, url, fromActivityUrl, callback)
        } else {
            callback?.invoke(manager.cancelCode)
        }
    }
}
