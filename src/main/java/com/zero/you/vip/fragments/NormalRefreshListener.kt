package com.zero.you.vip.fragments

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.a.j_2
import com.scwang.smartrefresh.layout.c.d_2
import com.zero.you.vip.coroutine.launchSafe

class NormalRefreshListener(private val layout: SmartRefreshLayout, private val fragment: ShoppingRightFragment) : d_2 {
    override fun a(it: j_2) {
        // With a null or empty tabId nothing loads, and layout.i(false) is not called.
        if (!fragment.goodsListReqBean.tabId.isNullOrEmpty()) {
            val job = fragment.mainScope.launchSafe {
                fragment.loadShoppingData()
            }
            // Runs on normal completion, failure or cancellation alike.
            job.invokeOnCompletion {
                layout.i(false)
            }
        }
    }
}
