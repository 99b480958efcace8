/*
 * Callback run once a hot-start splash ad closes or is skipped.
 */
package com.zero.ads.splash

interface HotStartAdListener {
    fun onAdDismiss()
}
