/*
 * Wraps a nullable list of typed items with an optional context string.
 */
package com.zero.you.vip.bean

class MultiPlatformGoodsListRespV2 (
    val list: List<TypeBean>?,
    val context: String?
)
