package com.zero.you.vip.presenter

import app.net.adapter.c_2
import app.net.adapter.j_2
import com.zero.you.vip.net.bean.HomeDataRespBean
import com.zero.you.vip.net.bean.RespBean
import k.d_2
import k.H

internal class HomeDataCallback(val presenter: HomeGoodsPresenter) : j_2<Any, RespBean<HomeDataRespBean>> {

    override fun a(call: c_2<Any, RespBean<HomeDataRespBean>>, response: H<RespBean<HomeDataRespBean>>) {
        // Success is reported even when data is null. A missing body throws.
        presenter.view!!.onDataResult(true, response.a()!!.data)
    }

    override fun a(call: d_2<RespBean<HomeDataRespBean>>, t: Throwable) {
        presenter.view!!.onDataResult(false, null)
    }
}
