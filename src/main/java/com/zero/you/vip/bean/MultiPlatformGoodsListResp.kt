package com.zero.you.vip.bean

/**
 *  desc   : 多平台商品列表
 */
class MultiPlatformGoodsListResp(
    val list: List<MultiPlatformGoods>?,
    val context: String
)
