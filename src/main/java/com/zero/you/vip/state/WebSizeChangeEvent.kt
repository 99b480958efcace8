/*
 * Size event whose width is private, so only height can be read, though equality still compares
 * both.
 */
package com.zero.you.vip.state

data class WebSizeChangeEvent(
    private val width: Int, val height: Int
)
