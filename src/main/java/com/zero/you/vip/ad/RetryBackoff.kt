package com.zero.you.vip.ad

import app.net.adapter.RetryCallback
import kotlin.math.pow

object RetryBackoff : RetryCallback.DelayStrategy {
    /**
     * retries 0 gives 1, 1 gives 2000, and 2 gives 4,000,000.
     */
    override fun delayFor(retries: Int): Long {
        return 2000.0.pow(retries).toLong()
    }
}
