/*
 * Handles the close button of FirstCpsRedPacketDialog: it dismisses the dialog, then logs a popup
 * button click with the current user token.
 */
package com.zero.you.vip.widget.dialog

import android.view.View
import com.ralradex.analytics.event.PageEvents
import com.zero.you.vip.ad.UserManager

class CloseClickListener internal constructor(private val dialog: FirstCpsRedPacketDialog): View.OnClickListener {
    override fun onClick(v: View) {
            dialog.dismiss()
        PageEvents.PopupEvents.clickPopupButton("关闭", UserManager.getInstance().getToken());
    }
}
