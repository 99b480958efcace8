/*
 * Pull-to-refresh handler for seckill goods details that re-fetches the fragment's data.
 */
package com.zero.you.vip.fragments

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

internal class SeckillRefreshListener(private val seckillFragment: SeckillGoodsDetailFragment)
    : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The fetch receives a finisher wrapping this refresh layout.
        seckillFragment.fetchData(GoodsListRefreshFinisher(refreshLayout))
    }
}
