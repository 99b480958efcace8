/*
 * Runnable that adds a placeholder one row after its position, unless that would place it too
 * close to the previous placeholder.
 */
package com.zero.you.vip.ads

import com.zero.you.vip.adapter.GoodsListAdapter

/**
 * 插入占位项的内部 Runnable。
 */
internal class PreloadRunnable(
    private val owner: NativeAdStrategy,
    private val position: Int,
    private val adapter: GoodsListAdapter
) : Runnable {
    override fun run() {
        val adPos: Int = position + 1
        // Compares against the key at the last index. Example: with last key 5 and minInterval 4,
        // position 7 gives 8 − 5 = 3, so it is skipped, while position 8 gives 4, so it is
        // inserted.
        if (owner.placeholders.size() > 0 && adPos - owner.placeholders.keyAt(owner.placeholders.size() - 1) < owner.minInterval) {
            return
        }
        owner.placeholders.put(adPos, owner.unitValue)
        adapter.notifyItemInserted(adPos)
    }
}
