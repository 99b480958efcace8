package com.zero.you.vip.fragments

import com.scwang.smartrefresh.layout.a.j_2
import com.scwang.smartrefresh.layout.c.d_2

class ZeroBuyRefreshListener(private val fragment: ZeroBuyGoodsDetailFragment) : d_2 {
    override fun a(refreshLayout: j_2) {
        // refreshLayout.a() is left to the callback passed to fetchData.
        fragment.fetchData {
            refreshLayout.a()
        }
    }
}
