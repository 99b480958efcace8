/*
 * Opens the privacy protocol screen from the login activity on each click.
 */
package com.zero.you.vip

import android.view.View
import com.zero.you.vip.activity.ProtocolActivity

internal class PrivacyLinkClickListener(
    private val activity: WxLoginActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ProtocolActivity.launchPrivacyProtocol(activity)
    }
}
