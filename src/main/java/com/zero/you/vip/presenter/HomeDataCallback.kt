/*
 * Passes the home-feed response to the presenter's onDataResult: true with the body's data on
 * success, or false and null on failure. A success whose data is null is still reported with true.
 */
package com.zero.you.vip.presenter

import app.net.adapter.RequestTask
import app.net.adapter.ResultCallback
import com.zero.you.vip.net.bean.HomeDataRespBean
import com.zero.you.vip.net.bean.RespBean
import retrofit2.Call
import retrofit2.Response

internal class HomeDataCallback(val presenter: HomeGoodsPresenter) : ResultCallback<Any, RespBean<HomeDataRespBean>> {

    override fun onSuccess(call: RequestTask<Any, RespBean<HomeDataRespBean>>, response: Response<RespBean<HomeDataRespBean>>) {
        presenter.presenter!!.onDataResult(true, response.body()!!.data)
    }

    override fun onFailure(call: Call<RespBean<HomeDataRespBean>>, t: Throwable) {
        presenter.presenter!!.onDataResult(false, null)
    }
}
