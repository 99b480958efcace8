/*
 * Shows native ads on list items whose type is 2, so ad slots are part of the data and positions
 * need no shifting. An adapter data observer, a scroll listener added in attachTo and
 * bindOrPreload all use the same path: look up a cached AutoChangeNativeAdView by list index and
 * refresh it, or create and load one when AdFacade reports the style ready. Binding and the
 * listener share the scroll state and the last position passed to isAdPosition. While the list is
 * settling, binding neither creates nor refreshes ads, and once scrolling goes idle the nearest ad
 * slot in the last scroll direction is refreshed or created. The cache holds at most maxCacheSize
 * views and evicts the lowest index first.
 */
package com.zero.you.vip.ads

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ad.fullvideo.AdReporter
import app.ads.provider.AdFacade
import com.ralradex.base.common.util.LogUtil
import com.zero.you.vip.adapter.GoodsListAdapter
import com.zero.you.vip.bean.MultiPlatformGoods
import com.zero.you.vip.config.HostConfig
import com.zero.you.vip.widget.BaseViewHolder
import com.zero.you.vip.widget.view.AutoChangeNativeAdView
import java.util.LinkedList

/**
 * 在数据列表中的占位项 (type == 2) 上展示原生广告
 */
class PlaceHolderAdStrategy(context: Context, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, private val list: List<MultiPlatformGoods>,private val mAdStyle: HostConfig.DialogStyle) : AdProvider {
    /**
     * Latest scroll state from the listener; it starts at 0, which is
     * RecyclerView.SCROLL_STATE_IDLE.
     */
    private var currentState = 0
    // 正在处理的广告位
    private var currentPosition = 0

    // 是否是向下滚动
    private var forward = true

    // 固定id对应的广告
    private val adViews = SparseArray<AutoChangeNativeAdView>()

    private val viewType = 8224

    // 最大缓存数量
    private var maxCacheSize = 10

    companion object {
        private const val TAG = "PlaceHolderAdStrategy"
    }

    init {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // Drops cached views whose index is no longer type 2, so a stale ad is not reused
                // for a regular item; positions is only logged.
                val positions = LinkedList<Int>()
                getDataList().forEachIndexed { index, multiPlatformGoods ->
                    if (multiPlatformGoods.type == 2) {
                        positions.add(index)
                    }
                    if (multiPlatformGoods.type != 2) {
                        if (getAdViews()[index] != null) {
                            getAdViews().remove(index)
                        }
                    }
                }
                LogUtil.error(TAG, "dataList onChanged $positions")
                // Starting at 0 makes tryRefresh pick the first ad slot when moving forward.
                if (getDataList().isNotEmpty()) tryRefresh(context, 0)
            }

            override fun onItemRangeInserted(startPosition: Int, itemCount: Int) {
                val positions = LinkedList<Int>()
                // Scans from startPosition to the end of the whole list, not just the inserted
                // range; the result is only logged.
                for (i in startPosition until getDataList().size) {
                    if (getDataList()[i].type == 2) {
                        positions.add(i)
                    }
                }
                LogUtil.error(TAG, "dataList onItemRangeInserted $positions")
                super.onItemRangeInserted(startPosition, itemCount)
                tryRefresh(context, startPosition)
            }
        })
    }

    /**
     * Both searches include start itself and return -1 when no type 2 item is found.
     */
    private fun findNextAdIndex(start:Int):Int{
        for (i in start until list.size){
            if (list[i].type == 2) return i
        }
        return -1
    }

    /**
     * E.g. with type 2 items at 4 and 9 and start 7, this returns 4 while findNextAdIndex returns
     * 9.
     */
    private fun findPrevAdIndex(start: Int):Int{
        for (i in start downTo 0){
            if (list[i].type == 2) return i
        }
        return -1
    }

    override fun getItemViewType(position: Int): Int = viewType

    protected fun getAdViews():  SparseArray<AutoChangeNativeAdView>{
        return adViews
    }

    override fun isAdPosition(position: Int): Boolean {
        // Side effect: the index is kept so the idle scroll callback can refresh around the last
        // checked row.
        currentPosition = position
        return list[position].type == 2
    }

    private fun createAndLoadAd(context: Context, position: Int): AutoChangeNativeAdView {
        LogUtil.error(TAG, "createAndLoadAdForPosition $position")
        val adView = AutoChangeNativeAdView(context)
        val multiPlatformGoods = list[position]
        val entranceId = multiPlatformGoods.adEntryId
        adView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Registers this entrance's display name in the reporter's shared name map before loading.
        val names = AdReporter.getInstance().entranceNames
        names[entranceId] = multiPlatformGoods.adEntryName

        adView.loadAd(mAdStyle.style, entranceId, null)

        // 超出缓存上限时移除最早的一个，再缓存
        if (adViews.size() >= maxCacheSize) {
            // Evicting before put keeps the cache at maxCacheSize at most; because keys are
            // sorted, index 0 is the smallest list index.
            adViews.removeAt(0)
        }
        adViews.put(position, adView)
        return adView
    }

    fun getDataList():List<MultiPlatformGoods> = list

    override fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder? {
        if (this.viewType != viewType) return null
        // Empty container; the ad view is added during bind.
        val frameLayout = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return BaseViewHolder(frameLayout)
    }

    override fun bindOrPreload(adapter: GoodsListAdapter, holder: BaseViewHolder, position: Int): Boolean {
        // Non-ad rows are left to the adapter and reported as not handled.
        if (!isAdPosition(position)) return false
        (holder.itemView as? ViewGroup ?: return true).apply {
            removeAllViews()
            LogUtil.error(TAG, " onBindAd | position : $position | state : $currentState")
            var adView = adViews[position]
            val multiPlatformGoods = list[position]
            // A new ad is created only when not settling, nothing is cached and the style is
            // ready; otherwise the slot stays empty until tryRefresh fills it.
            if (currentState != RecyclerView.SCROLL_STATE_SETTLING && adView == null && AdFacade.isReady(mAdStyle.style)) {
                LogUtil.error(TAG, " create | position : $position | state : $currentState")
                AdReporter.reportChance("native", multiPlatformGoods.adEntryId)
                adView = createAndLoadAd(context, position)
            } else if (adView != null) {
                val isFirstShow = !adView.hasBind
                val canRefresh = adView.shouldRefresh()
                // && binds tighter than ||, so a first show always reports a chance, while later
                // binds report one only when shouldRefresh is true and the list is not settling.
                if (isFirstShow || canRefresh && currentState != RecyclerView.SCROLL_STATE_SETTLING) {
                    AdReporter.reportChance("native", multiPlatformGoods.adEntryId)
                }
                LogUtil.error(TAG, " showOrRefresh | isFirstShow : $isFirstShow | canRefresh(不含广告没加载情况) : $canRefresh | position : $position | state : $currentState")
                if (currentState != RecyclerView.SCROLL_STATE_SETTLING) {
                    adView.refreshAd(mAdStyle.style, multiPlatformGoods.adEntryId)
                }
            }
            // A cached view may still sit in another recycled holder, so it is detached before
            // being added here.
            adView?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                addView(it)
                // Marks the view as bound, so the next bind no longer treats it as a first show.
                it.setHasBind(true)
            }
        }
        return true
    }

    override fun attachTo(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Sum of dy since the last idle state; a negative sum means the list moved backward.
            private var scrolledDistance = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                currentState = newState
                if (currentState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A net distance of zero counts as forward.
                    forward = scrolledDistance >= 0
                    scrolledDistance = 0
                    // Refreshes around the last index passed to isAdPosition.
                    tryRefresh(recyclerView.context, currentPosition)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolledDistance += dy
            }
        })
    }

    private fun tryRefresh(context: Context, startPosition: Int) {
        // Rejects starts past the end, which findPrevAdIndex would otherwise read out of range.
        if (startPosition >= list.size) return
        val refreshPosition = if (forward) findNextAdIndex(startPosition) else findPrevAdIndex(startPosition)
        if (refreshPosition == -1) return
        val multiPlatformGoods = list[refreshPosition]
        // A cached view is refreshed; without one, the elvis branch creates and loads a view if
        // the style is ready.
        adViews[refreshPosition]?.let {
            LogUtil.debug(TAG, "tryToRefresh | canRefresh(不含广告没加载情况) : ${it.shouldRefresh()} | position : $refreshPosition | state : $currentState")
            it.refreshAd(mAdStyle.style, multiPlatformGoods.adEntryId)
        } ?: apply {
            if (adViews[refreshPosition] == null && AdFacade.isReady(mAdStyle.style)) createAndLoadAd(context, refreshPosition)
        }
    }

    /**
     * Ads are items of the list itself, so no position shift is needed and both methods return 0.
     */
    override fun resolveIndex(position: Int): Int {
        return 0
    }

    override fun countAdsBefore(position: Int): Int {
        return 0
    }
}
