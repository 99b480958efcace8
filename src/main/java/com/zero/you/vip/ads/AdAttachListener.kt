/*
 * Ad result callback that, on success and on failure alike, trims the given container so that only
 * its last child remains.
 */
package com.zero.you.vip.ads

import android.view.ViewGroup
import app.ads.callback.ResultCallback

class AdAttachListener internal constructor(private val viewGroup: ViewGroup) : ResultCallback() {
    override fun onFailed(desc: String) {
        val childCount = viewGroup.childCount
        // Removing index 0 repeatedly shifts the rest down. With three children there are two
        // removals, which keep the child at the highest index.
        if (childCount <= 1) return
        // 只保留最后一个子视图
        for (i in 0 until childCount - 1) {
            viewGroup.removeViewAt(0)
        }
    }

    override fun onSuccess() {
        val childCount = viewGroup.childCount
        if (childCount <= 1) return
        // 只保留最后一个子视图
        for (i in 0 until childCount - 1) {
            viewGroup.removeViewAt(0)
        }
    }

}
