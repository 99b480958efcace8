/*
 * A click listener whose only action is to dismiss the given SeckillPhoneDialog.
 */
package com.zero.you.vip.widget.dialog

import android.view.View

internal class DismissClickListener(private val dialog: SeckillPhoneDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
