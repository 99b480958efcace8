/*
 * Handles cursor-paged goods-list responses for HomeGoodsPresenter. Each wrapped item is unwrapped
 * to its inner data object, and the list is passed to onDataLoaded together with the refresh flag.
 * After a success it advances the presenter's pageNo and stores the response context as the cursor
 * that the next non-refresh request sends.
 */
package com.zero.you.vip.presenter

import app.net.adapter.RequestTask
import app.net.adapter.ResultCallback
import com.zero.you.vip.bean.MultiPlatformGoodsListRespV2
import com.zero.you.vip.net.bean.GoodsListReqBean
import com.zero.you.vip.net.bean.RespBean
import retrofit2.Call
import retrofit2.Response

internal class GoodsListV2Callback(
        val presenter: HomeGoodsPresenter,
        val refresh: Boolean) :
        ResultCallback<GoodsListReqBean, RespBean<MultiPlatformGoodsListRespV2>> {

    override fun onSuccess(call: RequestTask<GoodsListReqBean,
            RespBean<MultiPlatformGoodsListRespV2>>,
                   response: Response<RespBean<MultiPlatformGoodsListRespV2>>) {
        // A missing body, data or list all count as failure and leave pageNo and cursor unchanged.
        if (response.body()?.data?.list == null) {
            presenter.presenter!!.onDataLoaded(false, null, refresh)
            return
        }
        val resultList = response.body()?.data?.list?.map {
            // The wrapper's type and context are copied onto its inner data so they survive the
            // unwrap.
            it.data.type = it.type
            it.data.context = it.context
            it.data
        }
        presenter.presenter!!.onDataLoaded(true, resultList, refresh)
        // Runs only after the view has been given the page, so the paging state describes the next
        // request.
        presenter.pageNo++
        presenter.cursor = response.body()?.data?.context
    }

    override fun onFailure(call: Call<RespBean<MultiPlatformGoodsListRespV2>>, t: Throwable) {
        presenter.presenter!!.onDataLoaded(false, null, refresh)
    }
}
