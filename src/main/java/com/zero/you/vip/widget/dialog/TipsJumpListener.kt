/*
 * A click opens url through ActivityRouter with the stored context, then dismisses the TipsDialog.
 * The clicked view may be null and is not used.
 */
package com.zero.you.vip.widget.dialog

import android.content.Context
import android.view.View
import com.zero.you.vip.manager.ActivityRouter

internal class TipsJumpListener(
    private val dialog: TipsDialog,
    private val context: Context,
    private val url: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ActivityRouter.getInstance().open(context, url)
        dialog.dismiss()
    }

}
