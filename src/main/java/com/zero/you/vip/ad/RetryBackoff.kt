package com.zero.you.vip.ad

import app.net.adapter.RetryCallback
import kotlin.math.pow

object RetryBackoff : RetryCallback.DelayStrategy {
    /**
     * retries is 1-based: 1 gives 2000, 2 gives 4000, and 3 gives 8000.
     */
    override fun delayFor(retries: Int): Long {
        return (2000.0 * 2.0.pow(retries - 1)).toLong()
    }
}
