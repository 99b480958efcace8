/*
 * Ad status response with an optional popup of text, button and URL.
 */
package com.zero.you.vip.net.bean

class AdStatusResp(
    val status: Int,
    val popup: Popup?,
) {
    class Popup(
        val text: String?,
        val button: String?,
        val clientUrl: String?
    )
}
