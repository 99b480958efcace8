/*
 * Loads one goods detail through the API and sends the result to the detail activity as an
 * invalid-goods dialog, the detail view or an error view.
 */
package com.zero.you.vip.activity

import com.zero.you.vip.net.await.awaitResponse
import com.zero.you.vip.net.bean.MultiPlatformGoodsReq

internal class FetchGoodsDetailCoroutine(
    private val activity: MultiPlatformGoodsDetailActivity,
    private val goodsId: String,
    private val sceneContext: String?
) {

    suspend fun run() {
        val response = awaitResponse(
            activity.getApiService().getGoodsDetail(
                MultiPlatformGoodsReq(goodsId, sceneContext)
            )
        )
        activity.hideLoading()
        // Code 50001 is checked before success and data, so it takes this path even when data is
        // present.
        if (response.code == 50001) {
            activity.showGoodsInvalidDialog()
            return
        }
        val goods = response.data
        if (response.isSuccess && goods != null) {
            activity.showGoodsDetail(goods, sceneContext)
            return
        }
        activity.showErrorView("resp data error")
    }

}
