/*
 * Reports results from the older goods-list endpoint to the `presenter` property of
 * HomeGoodsPresenter through updateGoodsGrid. A response carrying data passes true and its list,
 * while a response with null data or a failed call both pass false and null. It does not touch the
 * presenter's pageNo or cursor.
 */
package com.zero.you.vip.presenter

import app.net.adapter.RequestTask
import app.net.adapter.ResultCallback
import com.zero.you.vip.bean.MultiPlatformGoodsListResp
import com.zero.you.vip.net.bean.GoodsListReqBean
import com.zero.you.vip.net.bean.RespBean
import retrofit2.Call
import retrofit2.Response

internal class GoodsListCallback2(val presenter: HomeGoodsPresenter) :
        ResultCallback<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> {

    override fun onSuccess(call: RequestTask<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>>, response: Response<RespBean<MultiPlatformGoodsListResp>>) {
        // A successful HTTP reply whose data is null is shown to the grid exactly like a network
        // failure.
        if (response.body()!!.data == null) {
            presenter.presenter!!.updateGoodsGrid(false, null)
        } else {
            presenter.presenter!!.updateGoodsGrid(true, response.body()!!.data!!.list)
        }
    }

    override fun onFailure(call: Call<RespBean<MultiPlatformGoodsListResp>>, t: Throwable) {
        presenter.presenter!!.updateGoodsGrid(false, null)
    }
}
