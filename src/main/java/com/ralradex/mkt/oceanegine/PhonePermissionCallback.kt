/*
 * Resumes the owner's app-log setup once the phone permission request returns.
 */
package com.ralradex.mkt.oceanegine

import androidx.fragment.app.FragmentActivity
import com.ralradex.base.common.fragment.DelegateFragment

internal class PhonePermissionCallback(
    private val owner: MktImpl,
    private val activity: FragmentActivity
): DelegateFragment.PermissionCallback {
    override fun onResult(granted: Boolean) {
        // Runs whether or not permission was granted.
        owner.initAppLog(activity, owner.appId, owner.appKey, owner.channelId)
    }
}
