/*
 * Handles load-more on a ShoppingRightFragment's list. With a non-empty tabId, it launches
 * loadMoreGoods in the fragment's mainScope and ends the load-more once that job completes.
 * Otherwise it ends the load-more at once.
 */
package com.zero.you.vip.fragments

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.zero.you.vip.coroutine.launchSafe

class ShoppingRightRefreshListener(private val layout: SmartRefreshLayout, private val fragment: ShoppingRightFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // With a null or empty tabId nothing loads, and finishLoadMore(false) is called at once.
        if (!fragment.goodsListReqBean.tabId.isNullOrEmpty()) {
            val job = fragment.mainScope.launchSafe {
                fragment.loadMoreGoods()
            }
            // This runs however the job ends, so the footer stops loading after success, failure
            // or cancellation.
            job.job.invokeOnCompletion {
                layout.finishLoadMore(false)
            }
        } else {
            layout.finishLoadMore(false)
        }
    }
}
