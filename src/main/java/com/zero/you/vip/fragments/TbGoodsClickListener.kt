package com.zero.you.vip.fragments

import com.ralradex.analytics.event.a_2
import com.ralradex.analytics.event.b_2
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.adapter.GoodsListAdapter
import com.zero.you.vip.bean.MultiPlatformGoods

internal class TbGoodsClickListener(val fragment: IGoodsDetailsFragment) :
    GoodsListAdapter.GoodsClickListener {
    override fun onGoodsClick(goods: MultiPlatformGoods) {
        b_2.d_2.a(goods.context, UserManager.getInstance().getToken())
        // Reports the fragment's own goods id, not the clicked goods, tagged "tb".
        a_2.e_2.b(fragment.goods.platformGoodsId, "tb")
    }
}
