/*
 * Click listener that reports a close click with the current user id, then dismisses the wrapped
 * no-threshold dialog.
 */
package com.zero.you.vip.widget.dialog

import android.view.View
import com.ralradex.analytics.event.NewEventReportor
import com.zero.you.vip.manager.UserManager

internal class CloseClickListener2(private val dialog: NoThresholdDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        NewEventReportor.reportNoThresholdClick("关闭", UserManager.getInstance().userId)
        dialog.dismiss()
    }

}
