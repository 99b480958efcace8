package com.zero.you.vip.fragments

import com.zero.you.vip.net.await.RespAwaiter
import com.zero.you.vip.net.bean.MultiPlatformGoodsReq

suspend fun refreshGoods(
    fr: IGoodsDetailsFragment,
    callback: ((Boolean) -> Unit)?
) {
    val response = RespAwaiter.awaitResponse(
        fr.api.getMultiPlatformGoods(
            MultiPlatformGoodsReq(fr.goods.goodsId, fr.goods.context)
        )
    )
    // A success with a null payload still counts as a failure.
    if (response.isSuccess() && response.getPayload() != null) {
        // The callback is reported before binding, so it fires even if binding throws.
        callback?.invoke(true)
        fr.bindGoods(response.getPayload()!!)
    } else {
        callback?.invoke(false)
    }
}
