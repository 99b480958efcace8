/*
 * Fetches goods detail for a goods id and scene context and hides loading. It then shows the
 * invalid dialog, the goods, or an error.
 */
package com.zero.you.vip.activity

import com.zero.you.vip.net.await.RespAwaiter
import com.zero.you.vip.net.bean.MultiPlatformGoodsReq

internal suspend fun MultiPlatformGoodsDetailActivity.requestDataCoroutine(goodsId: String, sceneContext: String) {
    val awaitResp = RespAwaiter.awaitResponse(api.getMultiPlatformGoodsDetail(MultiPlatformGoodsReq(goodsId, sceneContext)))
    dismissLoading()
    // Code 50001 is checked first and returns early, whatever isSuccess reports.
    if (awaitResp.code == 50001) {
        showInvalidDialog()
        return
    }

    if (awaitResp.isSuccess() && awaitResp.payload != null) {
        showGoods(awaitResp.payload, sceneContext)
    } else {
        displayError(this, "resp data error")
    }
}
