/*
 * Runnable that drops the placeholder keyed at its position from the owner and notifies the
 * adapter that this row was removed.
 */
package com.zero.you.vip.ads

import com.zero.you.vip.adapter.GoodsListAdapter

/**
 * 移除占位项的 Runnable。
 */
internal class BindRunnable(
    private val owner: NativeAdStrategy,
    private val position: Int,
    private val adapter: GoodsListAdapter
) : Runnable {
    override fun run() {
        owner.placeholders.remove(position)
        adapter.notifyItemRemoved(position)
    }
}
