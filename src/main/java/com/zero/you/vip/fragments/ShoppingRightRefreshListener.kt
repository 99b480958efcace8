package com.zero.you.vip.fragments

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.a.j_2
import com.scwang.smartrefresh.layout.c.b_2
import com.zero.you.vip.coroutine.launchSafe

class ShoppingRightRefreshListener(private val layout: SmartRefreshLayout, private val fragment: ShoppingRightFragment) : b_2 {
    override fun b(it: j_2) {
        // With a null or empty tabId nothing loads, and layout.c(false) is not called.
        if (!fragment.goodsListReqBean.tabId.isNullOrEmpty()) {
            val job = fragment.mainScope.launchSafe {
                fragment.callLoadShoppingIndex()
            }
            // Runs on normal completion, failure or cancellation alike.
            job.invokeOnCompletion {
                layout.c(false)
            }
        }
    }
}
