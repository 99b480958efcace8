/*
 * Inserts native ad rows into a goods list at adapter positions spaced at least minInterval apart,
 * and binds an ad view into each of them. bindOrPreload is the entry point: for a non-ad position
 * it calls preloadAd, which records the position in placeholders and notifies an insertion on the
 * next frame when the ad style is ready; for an ad position it calls bindAd, which reuses or
 * creates a cached view. Both paths post through the RecyclerView captured in createViewHolder, so
 * no insertion or removal happens before the first view holder is created. SparseArray keeps
 * placeholder keys ascending, which countAdsBefore and resolveIndex rely on when turning positions
 * into ad counts.
 */
package com.zero.you.vip.ads

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ad.fullvideo.AdReporter
import app.ads.provider.AdFacade
import com.zero.you.pin.R
import com.zero.you.vip.adapter.GoodsListAdapter
import com.zero.you.vip.config.HostConfig
import com.zero.you.vip.widget.BaseViewHolder
import com.zero.you.vip.widget.view.AutoChangeNativeAdView

/**
 * 按最小间隔在列表中插入原生广告位
 */
open class NativeAdStrategy(
    private val mNativeEntrance: String,
    private val mAdStyle: HostConfig.DialogStyle
) : AdProvider {

    private var recyclerView: RecyclerView? = null
    private val adViews = SparseArray<AutoChangeNativeAdView>()
    /**
     * Keys are adapter positions that hold an ad; the stored value is never read, only whether a
     * key is present matters.
     */
    internal val placeholders = SparseArray<Any>()

    internal val unitValue = Unit

    /**
     * The same view type is returned for every position and is matched again in createViewHolder.
     */
    private val viewType = 8224

    // maksimum cache widget iklan
    private var maxCacheSize = 10

    // jarak minimum antar iklan
    var minInterval = 8
        private set

    /**
     * Hook for subclasses to veto a preload; the base version never skips.
     */
    open fun shouldSkipPreload(
        adapter: GoodsListAdapter,
        holder: BaseViewHolder,
        position: Int
    ): Boolean {
        return false
    }

    override fun attachTo(recyclerView: RecyclerView) {
        // anda dapat menambahkan pemantau guna melacak status gulir
    }

    /**
     * 绑定广告位：复用缓存的广告 View，或新建并加载
     */
    open fun bindAd(adapter: GoodsListAdapter, holder: BaseViewHolder, position: Int) {
        val flContainer = holder.getView(R.id.fl_container) as ViewGroup

        // Cached views are keyed by adapter position, so a position gets its own ad view back on
        // every rebind.
        val adView = adViews[position]

        // 当前这种策略下，广告和Item的映射关系时固定的，如果缓存有的话，直接使用广
        if (adView != null) {
            // Re-attach only when the container is not already showing this view first; the view
            // is detached from its old parent first because addView throws for a view that still
            // has one.
            if (flContainer.childCount <= 0 || flContainer.getChildAt(0) != adView) {
                // 避免重复时报，需要从父容器中移除以后，再添加一次
                (adView.parent as? ViewGroup)?.removeView(adView)
                flContainer.removeAllViews()
                flContainer.addView(adView)
            }
            AdReporter.reportChance("native", mNativeEntrance)
            adView.refreshAd(mAdStyle.style, mNativeEntrance)
            return
        }

        if (!AdFacade.isReady(mAdStyle.style)) {
            // 广告未就绪，撤掉这个广告位
            val recyclerView = recyclerView
            // Posted so the adapter change is not notified in the middle of a bind pass; nothing
            // happens while no RecyclerView has been captured.
            recyclerView?.post {
                placeholders.remove(position)
                adapter.notifyItemRemovedAt(position)
            }
            return
        }
        val context = holder.itemView.context
        // SparseArray keys are sorted, so removeAt(0) evicts the lowest position, e.g. with 11
        // cached positions 8 to 88 the view for 8 is dropped.
        val newAdView = AutoChangeNativeAdView(context).apply {
            adViews.put(position, this)
            // 缓存数量由我的策略决定缓存上限
            if (adViews.size() > maxCacheSize) {
                adViews.removeAt(0)
            }
        }
        flContainer.addView(newAdView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        newAdView.loadAd(mAdStyle.style, mNativeEntrance, AdAttachListener(flContainer))
    }

    /**
     * 是否是广告位置
     */
    override fun isAdPosition(position: Int): Boolean = placeholders[position] != null

    /**
     * 计算广告位个数
     */
    override fun countAdsBefore(position: Int): Int {
        // Counts keys strictly below position and stops at the first key at or above it, e.g. keys
        // 3, 12 and 20 with position 12 give 1.
        var remove = 0
        for (i in 0 until placeholders.size()) {
            if (placeholders.keyAt(i) >= position) break
            remove++
        }
        return remove
    }

    /**
     * 解析数据索引对应到广告的索引
     */
    override fun resolveIndex(position: Int): Int = resolveIndex(position, 0)

    /**
     * Repeats until the count stops changing, moving the probe by the ads found so far. With
     * placeholders at 3 and 6 and position 5, the first pass counts keys below 4 and gets 1; the
     * second counts keys below 5, still 1, so 1 is returned.
     */
    private fun resolveIndex(position: Int, beforeAdCount: Int): Int {
        val currentCount = countAdsBefore(position - 1 + beforeAdCount)
        return if (currentCount != beforeAdCount) {
            resolveIndex(position, currentCount)
        } else {
            currentCount
        }
    }

    override fun getItemViewType(position: Int): Int = viewType

    override fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder? {
        // 借创建 ViewHolder 的时机记下 RecyclerView
        if (this.recyclerView == null && parent is RecyclerView) this.recyclerView = parent
        // Returns null for any other view type.
        if (this.viewType != viewType) return null
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_native_ad,parent,false))
    }

    /**
     * 检查并加载广告
     */
    fun preloadAd(adapter: GoodsListAdapter, holder: BaseViewHolder, position: Int) {
        if (this.shouldSkipPreload(adapter, holder, position)) return
        // 如果间隔不足，跳过
        if (placeholders.size() > 0) {
            // The last key is the largest position, so spacing is measured from the latest ad:
            // with minInterval 8 and the last ad at 8, position 12 is skipped and 16 goes on.
            val lastPosition = placeholders.keyAt(placeholders.size() - 1)
            if (position - lastPosition < minInterval) return
        }

        // The chance is reported before the readiness check, so it is counted even when no ad gets
        // inserted.
        AdReporter.reportChance("native", mNativeEntrance)

        if (!AdFacade.isReady(mAdStyle.style)) return

        val recyclerView = recyclerView
        recyclerView?.post {
            placeholders.append(position, unitValue)
            // id 转换成索引
            val index = resolveIndex(position)
            // The insertion is notified only if the placeholder still exists when the posted block
            // runs and its resolved index is below the adapter's item count.
            if (placeholders.indexOfKey(position) >= 0 && index < adapter.itemCount) {
                adapter.notifyItemInsertedAt(position)
            }
        }
    }

    /**
     * Returns true only when the position was bound as an ad; every other position may trigger a
     * preload.
     */
    final override fun bindOrPreload(adapter: GoodsListAdapter, holder: BaseViewHolder, position: Int): Boolean {
        return if (!isAdPosition(position)) {
            // 判断是否需要提前加载广告
            preloadAd(adapter, holder, position)
            false
        } else {
            bindAd(adapter, holder, position)
            true
        }
    }
}
