package com.zero.you.vip.fragments

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.c.d_2

internal class DiscountRefreshListener(private val fragment: DiscountGoodsDetailFragment) : d_2 {
    /**
     * @param refreshLayout layout
     */
    override fun a(refreshLayout: RefreshLayout) {
        // Refetches discount data, passing a finisher bound to this same layout.
        fragment.fetchData(DiscountRefreshFinisher(refreshLayout))
    }
}
