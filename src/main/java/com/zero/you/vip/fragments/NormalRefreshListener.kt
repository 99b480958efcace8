/*
 * Runs pull-to-refresh for a ShoppingRightFragment. When the request bean has a tabId, it launches
 * requestIndexData in the fragment's mainScope. It stops the layout's refresh once that job
 * completes.
 */
package com.zero.you.vip.fragments

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zero.you.vip.coroutine.launchSafe

class NormalRefreshListener(private val layout: SmartRefreshLayout, private val fragment: ShoppingRightFragment) : OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        // With a null or empty tabId nothing loads, and finishRefresh(false) is not called.
        if (!fragment.goodsListReqBean.tabId.isNullOrEmpty()) {
            val job = fragment.mainScope.launchSafe {
                fragment.requestIndexData()
            }
            // This runs however the job ends, so the spinner stops after success, failure or
            // cancellation.
            job.job.invokeOnCompletion {
                layout.finishRefresh(false)
            }
        }
    }
}
