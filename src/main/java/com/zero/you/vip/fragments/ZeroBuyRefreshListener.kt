package com.zero.you.vip.fragments

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class ZeroBuyRefreshListener(private val fragment: ZeroBuyGoodsDetailFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // finishRefresh() is left to the callback passed to fetchData.
        fragment.fetchData {
            refreshLayout.finishRefresh()
        }
    }
}
