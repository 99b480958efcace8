/*
 * Data class response holding a nullable authUrl that can change after creation.
 */
package com.zero.you.vip.net.bean

data class TbAuthResp(
    var authUrl: String?
) {
}
