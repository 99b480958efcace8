package com.zero.you.vip.fragments

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.c.d_2

internal class NormalGoodsRefreshListener(private val fragment: NormalGoodsDetailFragment) : d_2 {
    /**
     * @param refreshLayout layout
     */
    override fun a(refreshLayout: RefreshLayout) {
        // Each call refetches the detail data, passing a finisher bound to this same layout.
        fragment.fetchData(NormalRefreshFinisher(refreshLayout))
    }
}
