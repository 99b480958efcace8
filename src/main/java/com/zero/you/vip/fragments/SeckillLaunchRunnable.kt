/*
 * Runnable that, when run, launches on the fragment's main scope a query of the spike result for
 * the stored tag.
 */
package com.zero.you.vip.fragments

import com.zero.you.vip.coroutine.launchSafe

internal class SeckillLaunchRunnable(
    val fragment: SeckillGoodsDetailFragment,
    val tag: String?
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        fragment.mainscope.launchSafe {
            fragment.querySpikeResult(tag)
        }
    }
}
