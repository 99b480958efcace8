package com.ralradex.base.mkt.channel

/**
 * Channel adapter
 */
interface ChannelAdapter
