/*
 * Declares the ad operations that GoodsListAdapter-based lists call: queries on adapter positions,
 * view-type and holder creation, binding, and attaching to a RecyclerView.
 */
package com.zero.you.vip.ads

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zero.you.vip.adapter.GoodsListAdapter
import com.zero.you.vip.widget.BaseViewHolder

/**
 * 广告提供者接口。
 */
interface AdProvider {
    fun isAdPosition(position: Int): Boolean

    fun resolveIndex(position: Int): Int

    fun countAdsBefore(position: Int): Int

    fun getItemViewType(position: Int): Int

    fun bindOrPreload(
        adapter: GoodsListAdapter,
        holder: BaseViewHolder,
        position: Int
    ): Boolean

    /**
     * The nullable return lets an implementation produce no holder for a view type.
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder?

    fun attachTo(recyclerView: RecyclerView)
}
