/*
 * Click listener for the invalid-shop dialog. It closes the dialog, then finishes the detail
 * activity with RESULT_OK and an isInvValidShop extra set to true, so the caller can tell this
 * exit apart.
 */
package com.zero.you.vip.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zero.you.vip.widget.CustomDialog

internal class InvalidShopClickListener(
    private val activity: MultiPlatformGoodsDetailActivity,
    private val dialog: CustomDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        val i = Intent()
        i.putExtra("isInvValidShop", true)
        activity.setResult(Activity.RESULT_OK, i)
        activity.finish()
    }
}
