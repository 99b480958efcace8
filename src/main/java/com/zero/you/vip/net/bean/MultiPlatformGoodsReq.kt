/*
 * Goods request by id, with an optional context that defaults to null.
 */
package com.zero.you.vip.net.bean

class MultiPlatformGoodsReq(
    val goodsId: String,
    val context: String? = null
)
