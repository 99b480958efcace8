/*
 * A click on the goods entry opens the multi-platform goods detail screen for the dialog's goods
 * and reports the click to two analytics reporters. The new reporter gets the user id and the
 * older one gets the platform goods id. The dialog is then dismissed.
 */
package com.zero.you.vip.widget.dialog

import android.view.View
import com.ralradex.analytics.event.EventReportor
import com.ralradex.analytics.event.NewEventReportor
import com.zero.you.vip.activity.MultiPlatformGoodsDetailActivity
import com.zero.you.vip.manager.UserManager

internal class GoodsDetailClickListener(private val dialog: GoodsDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        MultiPlatformGoodsDetailActivity.launcher.launch(dialog.context, dialog.goods.goodsId, dialog.goods.context)
        NewEventReportor.Popup.goodsClick("查看商品", UserManager.getInstance().userId)
        EventReportor.Popup.goodsDetailClick(dialog.goods.platformGoodsId)
        // Dismissal comes last, after the launch and both reports have read dialog.context and
        // dialog.goods.
        dialog.dismiss()
    }
}
