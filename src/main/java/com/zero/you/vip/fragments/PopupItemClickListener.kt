/*
 * Forwards a popup item to fragment.dialogMnager.show with true and list.size - index; for
 * example, 3 items at index 1 give 2.
 */
package com.zero.you.vip.fragments

import com.zero.you.vip.ad.PopupQueue
import com.zero.you.vip.net.bean.PopupBean

class PopupItemClickListener(
    private val list: Array<PopupBean>,
    private val fragment: ShoppingRightFragment
) : ((PopupQueue.PopupItem, Int) -> Unit) {
    override fun invoke(dialog: PopupQueue.PopupItem, index: Int) {
        fragment.dialogMnager.show(dialog, true, list.size - index)
    }
}
