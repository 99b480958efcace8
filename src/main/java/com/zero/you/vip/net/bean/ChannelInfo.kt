/*
 * Mutable data class of channel, selling, business and ad-page type strings.
 */
package com.zero.you.vip.net.bean

data class ChannelInfo(
    var channel: String?,
    var sellingType: String?,
    var businessType: String?,
    var adPageType: String?
)
