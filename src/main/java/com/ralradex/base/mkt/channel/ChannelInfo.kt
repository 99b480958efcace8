package com.ralradex.base.mkt.channel

/**
 * Channel info adapter
 */
interface ChannelInfo: ChannelAdapter {
    /**
     * Extending ChannelAdapter lets implementations be stored in AdapterRegistry.
     */
    val name: String
    val key: String
}
