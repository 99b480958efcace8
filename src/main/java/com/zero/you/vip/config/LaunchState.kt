/*
 * Keeps one private flag, which reset() sets back to false.
 */
package com.zero.you.vip.config

object LaunchState {
    private var sdkInitialized = false

    @JvmStatic
    fun reset() {
        sdkInitialized = false
    }
}
