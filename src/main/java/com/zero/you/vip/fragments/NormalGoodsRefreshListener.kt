/*
 * On pull-to-refresh, asks the normal goods detail fragment to fetch data with a finisher that
 * closes this layout's refresh animation.
 */
package com.zero.you.vip.fragments

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

internal class NormalGoodsRefreshListener(private val fragment: NormalGoodsDetailFragment) : OnRefreshListener {
    /**
     * @param refreshLayout layout
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.fetchData(NormalRefreshFinisher(refreshLayout))
    }
}
