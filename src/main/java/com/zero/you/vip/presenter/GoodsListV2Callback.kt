package com.zero.you.vip.presenter

import app.net.adapter.c_2
import app.net.adapter.j_2
import com.zero.you.vip.bean.MultiPlatformGoodsListRespV2
import com.zero.you.vip.net.bean.GoodsListReqBean
import com.zero.you.vip.net.bean.RespBean
import k.d_2
import k.H

internal class GoodsListV2Callback(
        val presenter: HomeGoodsPresenter,
        val refresh: Boolean) :
        j_2<GoodsListReqBean, RespBean<MultiPlatformGoodsListRespV2>> {

    override fun a(call: c_2<GoodsListReqBean,
            RespBean<MultiPlatformGoodsListRespV2>>,
                   response: H<RespBean<MultiPlatformGoodsListRespV2>>) {
        // A missing list reports failure. pageNo and cursor stay unchanged, so the next
        // non-refresh load asks for the same page again.
        if (response.a()?.data?.list == null) {
            presenter.view!!.onDataLoaded(false, null, refresh)
            return
        }
        // Each item's type and context are copied from its wrapper onto the inner data, and the
        // inner data is passed on.
        val resultList = response.a()?.data?.list?.map {
            it.data.type = it.type
            it.data.context = it.context
            it.data
        }
        presenter.view!!.onDataLoaded(true, resultList, refresh)
        // Paging moves forward only after a successful load.
        presenter.pageNo++
        presenter.cursor = response.a()?.data?.context
    }

    override fun a(call: d_2<RespBean<MultiPlatformGoodsListRespV2>>, t: Throwable) {
        presenter.view!!.onDataLoaded(false, null, refresh)
    }
}
