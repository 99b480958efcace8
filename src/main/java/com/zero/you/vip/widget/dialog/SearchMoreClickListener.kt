/*
 * A click reports a popup click event with a fixed label and the current user id, opens
 * SearchActivity with the goods name and the dialog's platform tab index, then dismisses the
 * dialog.
 */
package com.zero.you.vip.widget.dialog

import android.view.View
import com.ralradex.analytics.event.NewEventReportor
import com.zero.you.vip.activity.SearchActivity
import com.zero.you.vip.manager.UserManager

internal class SearchMoreClickListener(private val dialog: GoodsDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        NewEventReportor.Popup.goodsClick("搜索更多", UserManager.getInstance().userId)
        SearchActivity.start(dialog.context, dialog.goods.goodsName, dialog.getPlatformIndex())
        dialog.dismiss()
    }
}
