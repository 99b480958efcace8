/*
 * Persists a boolean dev-mode flag through SpUtils under KEY_DEV_MODE, with the application
 * instance as context.
 */
package com.zero.you.vip.init

import com.zero.you.vip.BcBuyApplication
import com.zero.you.vip.cache.SpUtils

object DevModeToggle {
    const val KEY_DEV_MODE = "KEY_DEV_MODE"

    fun isDevMode(): Boolean {
        return SpUtils.getBoolean(BcBuyApplication.getInstance(), KEY_DEV_MODE, false)
    }

    /**
     * Reads the current value and writes its negation; a missing key reads as false, so the first
     * call turns dev mode on.
     */
    fun toggleDevMode() {
        SpUtils.putBoolean(
            BcBuyApplication.getInstance(),
            KEY_DEV_MODE, !isDevMode()
        )
    }
}
