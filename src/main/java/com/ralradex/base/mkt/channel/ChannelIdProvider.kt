/*
 * Lets a channel adapter expose its channel identifier string.
 */
package com.ralradex.base.mkt.channel

interface ChannelIdProvider: ChannelAdapter {
    val channelId: String
}
