/*
 * Reloads the fragment's goods by id and context and suspends until the response arrives. On
 * success the callback gets true before the new data is rebound, and otherwise it gets false.
 */
package com.zero.you.vip.fragments

import com.zero.you.vip.net.await.awaitResponse
import com.zero.you.vip.net.bean.MultiPlatformGoodsReq

suspend fun refreshGoods(
    fr: IGoodsDetailsFragment,
    callback: ((Boolean) -> Unit)?
) {
    val response = awaitResponse(
        fr.api.getGoodsDetail(
            MultiPlatformGoodsReq(fr.goods.goodsId, fr.goods.context)
        )
    )
    if (response.isSuccess && response.data != null) {
        callback?.invoke(true)
        fr.bindGoods(response.data!!)
    } else {
        callback?.invoke(false)
    }
}
