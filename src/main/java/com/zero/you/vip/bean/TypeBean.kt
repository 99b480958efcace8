/*
 * Pairs an integer type with one goods item and a context string.
 */
package com.zero.you.vip.bean

class TypeBean(
    val type: Int,
    val data: MultiPlatformGoods,
    val context: String
)
