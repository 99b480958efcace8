/*
 * When the completion callback fires, passes the popup list from the stored bean to the fragment's
 * handlePopups.
 */
package com.zero.you.vip.fragments

import com.zero.you.vip.cache.callback.CompletionCallback
import com.zero.you.vip.net.bean.ShoppingRightIndexBean

internal class ShoppingRightPopupListener(private val fragment: ShoppingRightFragment, private val bean: ShoppingRightIndexBean) : CompletionCallback {

    override fun onComplete() {
        this.fragment.handlePopups(this.bean.popupList)
    }
}
