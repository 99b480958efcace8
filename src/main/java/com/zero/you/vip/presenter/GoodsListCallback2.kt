package com.zero.you.vip.presenter

import app.net.adapter.c_2
import app.net.adapter.j_2
import com.zero.you.vip.bean.MultiPlatformGoodsListResp
import com.zero.you.vip.net.bean.GoodsListReqBean
import com.zero.you.vip.net.bean.RespBean
import k.d_2
import k.H

internal class GoodsListCallback2(val presenter: HomeGoodsPresenter) :
        j_2<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> {

    override fun a(call: c_2<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>>, response: H<RespBean<MultiPlatformGoodsListResp>>) {
        // A missing body throws here. A body with null data is reported as a failed load.
        if (response.a()!!.data == null) {
            presenter.view!!.updateGoodsGrid(false, null)
        } else {
            presenter.view!!.updateGoodsGrid(true, response.a()!!.data!!.list)
        }
    }

    override fun a(call: d_2<RespBean<MultiPlatformGoodsListResp>>, t: Throwable) {
        // On a network error the grid is updated as a failure with no items.
        presenter.view!!.updateGoodsGrid(false, null)
    }
}
