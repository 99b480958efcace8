/*
 * Loads, caches and shows rewarded ads for each placement id through TTRewardAd, and can overlay a
 * close button in debug mode. Data lives in two generations: the pending collections (ads,
 * placementIds, loadStates), which preload fills and RewardLoadCallback updates, and a snapshot
 * (ready*), which snapshotLoadedAds builds from the successful pending ads before clearing them.
 * showAd first searches the pending collections, reloading missing or failed entries on the way,
 * and then the snapshot. It removes the chosen ad from its map, points the ad's context wrapper at
 * the current activity and posts a ShowRewardTask to the main thread, where RewardListener handles
 * the playback events.
 */
package com.zero.ads.interstitial

import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import ad.fullvideo.AdReporter
import app.ads.callback.FullCallback
import app.ads.model.AdRecord
import app.ads.provider.AdFacade
import com.bytedance.msdk.api.AdSlot
import com.bytedance.msdk.api.reward.TTRewardAd
import com.ralradex.base.common.util.LogUtil
import com.zero.ads.resource.MsdkManager
import com.zero.ads.m.R
import app.sdk.ad.util.AdLoadState
import app.sdk.ad.util.DensityUtil

class RewardAdManager private constructor() {

    /**
     * The holder object is initialised only when getInstance first reads it, and JVM class
     * initialisation makes that creation run once.
     */
    private object SingletonHolder {
        val instance = RewardAdManager()
    }

    companion object {
        @JvmStatic
        fun getInstance(): RewardAdManager = SingletonHolder.instance
    }

    // placementId -> CachedAd
    val ads = HashMap<String, CachedAd>()

    // Ordered placementIds for cache lookup
    val placementIds = ArrayList<String>()

    // Load state per placementId
    val loadStates = HashMap<String, AdLoadState>()

    /**
     * These stay null until the first snapshotLoadedAds; findReadyAdInSnapshot returns null while
     * any of the three is null.
     */
    private var readyAds: HashMap<String, CachedAd>? = null
    private var readyOrder: ArrayList<String>? = null
    private var readyStates: HashMap<String, AdLoadState>? = null

    /**
     * Used to move showRewardAd onto the main looper whatever thread showAd is called from.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Shared as the log tag by RewardListener and RewardLoadCallback.
     */
    internal val tag = "MRewardAd"

    // ──────────────────────────────────────────────
    // Inner cache type
    // ──────────────────────────────────────────────

    class CachedAd(
        val placementId: String,
        val ttReward: TTRewardAd,
        val mutableContextWrapper: MutableContextWrapper,
        var preloaded: Boolean = false
    ) {
        /**
         * Price is preEcpm divided by 1000 and then by 100, so "250000" gives 2.5, and a blank or
         * non-numeric value gives 0.0. The title carries the app-side placement id, and
         * adPlacementId carries the network rit id.
         */
        fun toEventInfo(): AdRecord {
            val ecpmCent = ttReward.preEcpm.toDoubleOrNull() ?: 0.0
            val ecpm = ecpmCent / 1000.0 / 100.0
            return AdRecord(
                adType = MsdkManager.mapAdType(ttReward.adNetworkPlatformId),
                adPlacementId = ttReward.adNetworkRitId,
                title = placementId,
                price = ecpm
            )
        }
    }

    // Moves loaded ads into the snapshot, destroys the others and clears the pending cache.
    fun snapshotLoadedAds() {
        val newReadyAds = HashMap<String, CachedAd>()
        // Order and states are copied before the pending collections are cleared below, so the
        // snapshot keeps the placement order and every state, failed ones included.
        val newReadyOrder = ArrayList(placementIds)
        val newReadyStates = HashMap(loadStates)

        for (pid in placementIds) {
            val cached = ads[pid]
            // Only a LoadSuccess entry that has an ad survives; any other entry, including one
            // still loading, is destroyed.
            if (loadStates[pid] == AdLoadState.LoadSuccess && cached != null) {
                newReadyAds[pid] = cached
            } else {
                cached?.ttReward?.destroy()
            }
        }

        // The previous snapshot's remaining ads are destroyed. An ad already taken by showAd was
        // removed from readyAds, so it is not destroyed here.
        readyAds?.values?.forEach { it.ttReward.destroy() }
        readyAds = newReadyAds
        readyOrder = newReadyOrder
        readyStates = newReadyStates

        ads.clear()
        placementIds.clear()
        loadStates.clear()
    }

    /**
     * The id is registered even when the SDK is not ready, so a later findPendingReadyAd retries
     * it. The call does nothing more while an entry already exists, whether it is loading or
     * loaded.
     */
    fun preload(placementId: String) {
        if (!placementIds.contains(placementId)) {
            placementIds.add(placementId)
        }
        val activity = MsdkManager.currentActivity
        if (!MsdkManager.startIfReady(activity)) return

        if (ads[placementId] != null) return

        // The ad is built on an application-based wrapper, so no activity is held while loading;
        // showAd later swaps the base context to the current activity.
        val wrapper = MutableContextWrapper(MsdkManager.application)
        val ad = loadAd(wrapper, placementId)
        ads[placementId] = CachedAd(placementId, ad, wrapper)
    }

    // ──────────────────────────────────────────────
    // Load ad
    // ──────────────────────────────────────────────

    private fun loadAd(context: Context, placementId: String): TTRewardAd {
        // State goes from Init to Loading before the asynchronous load starts; RewardLoadCallback
        // later sets LoadSuccess or LoadFail.
        loadStates[placementId] = AdLoadState.Init

        val adSlot = AdSlot.Builder()
            .setSupportDeepLink(true)
            .setAdStyleType(1)
            .setUserID(MsdkManager.appId)
            .setOrientation(1)
            .build()

        val ad = TTRewardAd(context, placementId)
        LogUtil.error(tag, "reward ecmp is:${ad.preEcpm}")

        MsdkManager.requestAd("loadRewardAd(开始加载)", "Rewarded Video", placementId)

        loadStates[placementId] = AdLoadState.Loading
        AdReporter.reportStartLoad("", "Rewarded Video", placementId)

        // Returns right away without waiting for the result; the callback updates this manager's
        // loadStates and ads.
        ad.loadRewardAd(adSlot, RewardLoadCallback(this, ad, placementId))
        return ad
    }

    // ──────────────────────────────────────────────
    // Show ad
    // ──────────────────────────────────────────────

    fun showAd(entrance: String, callback: FullCallback?) {
        // Reported before the lookup, so every request is counted even when no ad is available.
        AdReporter.reportWantPlay("Rewarded Video", entrance)

        val cached = findAvailableAd()
        if (cached == null) {
            // With no ad, the raw callback gets the failure, since no OnceCallback exists yet.
            callback?.onPlayFailed("has no cached ad")
            return
        }

        // The preloaded flag marks ads found in the snapshot, so those are removed from readyAds
        // and the others from ads.
        val targetAds = if (cached.preloaded) (readyAds ?: ads) else ads
        // Lets only the first of complete, cancel or failure reach the caller.
        val safeCallback = OnceCallback(callback)
        AdReporter.reportAdFilled("Rewarded Video", entrance, cached.toEventInfo())
        // Removing the ad before posting the task keeps a second showAd from picking it and keeps
        // snapshotLoadedAds from destroying it.
        targetAds.remove(cached.placementId)
        cached.mutableContextWrapper.setBaseContext(MsdkManager.currentActivity)
        mainHandler.post(ShowRewardTask(this, cached, entrance, safeCallback))
    }

    private fun findAvailableAd(): CachedAd? {
        // Pending ads win over snapshot ads.
        return findPendingReadyAd() ?: findReadyAdInSnapshot()
    }

    private fun findReadyAdInSnapshot(): CachedAd? {
        val snapshotIds = readyOrder ?: return null
        val snapshotAds = readyAds ?: return null
        val snapshotStates = readyStates ?: return null
        // With preloadMissing false, snapshot entries are never removed or reloaded.
        val ad = findReadyAd(snapshotIds, snapshotAds, snapshotStates, false)
        ad?.preloaded = true
        return ad
    }

    private fun findPendingReadyAd(): CachedAd? {
        // The scan also starts loads for ids without an entry and reloads failed entries.
        return findReadyAd(placementIds, ads, loadStates, true)
    }

    private fun findReadyAd(
        ids: ArrayList<String>,
        adsMap: HashMap<String, CachedAd>,
        statesMap: HashMap<String, AdLoadState>,
        preloadMissing: Boolean
    ): CachedAd? {
        // The first id in list order that is usable wins. For example, with ids [a, b] where a is
        // Loading and b is LoadSuccess and ready, b is returned and a is left alone.
        for (pid in ids) {
            val cached = adsMap[pid]
            if (cached == null) {
                if (preloadMissing) {
                    preload(pid)
                }
                continue
            }
            // Needs both the stored LoadSuccess and the SDK's isReady; a LoadSuccess ad that is
            // not ready reaches the else branch and is skipped.
            if (statesMap[pid] == AdLoadState.LoadSuccess && cached.ttReward.isReady) {
                return cached
            }
            // An id with no recorded state is skipped.
            when (statesMap[pid] ?: continue) {
                AdLoadState.Init, AdLoadState.LoadFail, AdLoadState.ShowFail -> {
                    if (preloadMissing) {
                        // The entry is removed first because preload returns early while an entry
                        // exists. pid is already in placementIds, so preload does not append to
                        // the list being iterated.
                        adsMap.remove(pid)?.ttReward?.destroy()
                        preload(pid)
                    }
                }
                else -> {}
            }
        }
        return null
    }

    // ──────────────────────────────────────────────
    // Show ad task (posted to main thread)
    // ──────────────────────────────────────────────

    class ShowRewardTask(
        val owner: RewardAdManager,
        val provider: CachedAd,
        val placement: String,
        val listener: FullCallback
    ) : Runnable {
        override fun run() {
            // RewardListener gets this task so it can reach the owner, the ad, the entrance and
            // the wrapped callback.
            provider.ttReward.showRewardAd(MsdkManager.currentActivity, RewardListener(this))
        }
    }

    // ──────────────────────────────────────────────
    // Reporting
    // ──────────────────────────────────────────────

    fun TTRewardAd.toEventInfo(placementId: String): AdRecord {
        // Uses the same price conversion as CachedAd.toEventInfo. As a member extension, callers
        // outside this class need this manager as receiver, as in with(manager).
        val ecpmCent = preEcpm.toDoubleOrNull() ?: 0.0
        val ecpm = ecpmCent / 1000.0 / 100.0
        return AdRecord(
            adType = MsdkManager.mapAdType(adNetworkPlatformId),
            adPlacementId = adNetworkRitId,
            title = placementId,
            price = ecpm
        )
    }

    internal fun reportPlayable(event: String, playableAd: CachedAd, placementId: String) {
        // Sends the event with the app placement id and the entrance, plus the network ids and
        // preEcpm of the shown ad.
        MsdkManager.requestAd(event, "Rewarded Video", playableAd.placementId, placementId) {
            add("adNetworkRitId" to playableAd.ttReward.adNetworkRitId)
            add("adNetworkPlatformId" to playableAd.ttReward.adNetworkPlatformId)
            add("preEcpm" to playableAd.ttReward.preEcpm)
        }
    }

    // ──────────────────────────────────────────────
    // Callback wrapper and close button
    // ──────────────────────────────────────────────

    private class OnceCallback(
        private val delegate: FullCallback?
    ) : FullCallback {
        /**
         * Shared by onPlayComplete, onCancel and onPlayFailed, so only the first of them is
         * forwarded. onClose neither checks nor sets it.
         */
        private var called = false

        override fun onPlayComplete() {
            if (called) return
            delegate?.onPlayComplete()
            called = true
        }

        override fun onClose() {
            delegate?.onClose()
        }

        override fun onCancel() {
            if (called) return
            delegate?.onCancel()
            called = true
        }

        override fun onPlayFailed(reason: String) {
            if (called) return
            delegate?.onPlayFailed(reason)
            called = true
        }
    }

    internal class CloseOverlayListener(
        private val closeView: View,
        private val listener: FullCallback?
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            try {
                // The overlay is removed before the caller's onClose runs; any exception from
                // either is only printed.
                RewardAdManager.getInstance().removeOverlay(closeView)
                listener?.onClose()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun createCloseButton(listener: FullCallback?): View? {
        // Outside debug mode no overlay is made and null is returned; any error while building or
        // adding the view also yields null.
        if (!AdFacade.isDebugMode()) return null
        return try {
            // Built on the current activity, so removeOverlay later sees an Activity context and
            // can remove it.
            val imageView = ImageView(MsdkManager.currentActivity).apply {
                setBackgroundColor(0)
                setImageResource(R.drawable.anythink_core_icon_close)
                adjustViewBounds = true
                setOnClickListener(CloseOverlayListener(this, listener))
            }
            // Positioned with DensityUtil.toPx of 10 and 30 from the top-left, toPx of 40 wide, as
            // a translucent sub-panel over the activity window.
            val layoutParams = WindowManager.LayoutParams().apply {
                x = DensityUtil.toPx(10f)
                y = DensityUtil.toPx(30f)
                width = DensityUtil.toPx(40f)
                height = WindowManager.LayoutParams.WRAP_CONTENT
                type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL
                gravity = Gravity.LEFT or Gravity.TOP
                dimAmount = 0f
                format = PixelFormat.TRANSLUCENT
            }
            MsdkManager.currentActivity?.windowManager?.addView(imageView, layoutParams)
            imageView
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Removes the view only when its context is an Activity. A second removal of the same view
     * throws from WindowManager, and the exception is only printed, so repeated calls from several
     * listener events are tolerated.
     */
    fun removeOverlay(view: View?) {
        if (view == null) return
        try {
            val ctx = view.context
            if (ctx is Activity) {
                ctx.windowManager.removeView(view)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
