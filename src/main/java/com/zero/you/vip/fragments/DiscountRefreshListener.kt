/*
 * On pull-to-refresh, asks the discount detail fragment to fetch data, passing a finisher that
 * stops this layout's refresh animation afterwards.
 */
package com.zero.you.vip.fragments

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

internal class DiscountRefreshListener(private val fragment: DiscountGoodsDetailFragment) : OnRefreshListener {
    /**
     * @param refreshLayout layout
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.fetchData(DiscountRefreshFinisher(refreshLayout))
    }
}
