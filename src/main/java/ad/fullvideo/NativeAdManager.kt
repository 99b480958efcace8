/*
 * Caches one native ad per registered placement, loads missing ones through the ad SDK, and picks
 * the best ready ad for a style when a caller wants to show it. Placements enter through
 * addEntrance, which starts a load whose NativeLoadCallback fills the ad and state maps. searchAd
 * then scans the placements of the requested style and ranks usable ads by the priority map from
 * AdFacade. prepareSnapshot moves the successfully loaded ads into a separate set and empties the
 * live maps, and lookups fall back to that set when no live ad fits. show displays at once, while
 * preload hands a LoadTimer whose PollTask keeps calling canShow until an ad appears or time runs
 * out, after which ShowOnLoadCallback shows it.
 */
package ad.fullvideo

import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.callback.ResultCallback
import app.ads.config.StyledPlacement
import app.ads.model.AdRecord
import app.ads.provider.AdFacade
import app.sdk.ad.util.AdLoadState
import app.sdk.ad.util.DensityUtil
import com.bytedance.msdk.api.AdSlot
import com.bytedance.msdk.api.nativeAd.TTNativeAd
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd
import com.ralradex.base.common.util.LogUtil
import com.zero.ads.resource.MsdkManager
import com.zero.you.pin.R

/**
 * Process-wide singleton, reached through SingletonHolder. The three live collections are keyed by
 * placement and are filled by addEntrance and NativeLoadCallback. The LoadHandler thread's polls
 * and the main thread reach them, so each change and lookup holds this manager's lock.
 */
class NativeAdManager private constructor() {

    /**
     * Loaded ads per placement; an entry leaves when showAd takes its ad, when a load fails or
     * returns nothing, or when prepareSnapshot clears the map.
     */
    val ads = HashMap<StyledPlacement, CachedAd>()

    /**
     * searchAd scans placements in this insertion order, so on equal priority the earlier
     * placement wins.
     */
    val entrances = ArrayList<StyledPlacement>()
    val loadStates = HashMap<StyledPlacement, AdLoadState>()
    internal val mainHandler = Handler(Looper.getMainLooper())

    // 状态快照：仅保留快照时已加载成功的广告
    private var readyAds: HashMap<StyledPlacement, CachedAd>? = null
    /**
     * Copies taken by prepareSnapshot; they stay null until the first snapshot, and findSnapshotAd
     * needs all three to be non-null.
     */
    private var entranceSnapshot: ArrayList<StyledPlacement>? = null
    private var stateSnapshot: HashMap<StyledPlacement, AdLoadState>? = null

    companion object {

        @JvmStatic
        fun getInstance(): NativeAdManager {
            return SingletonHolder.holder.getInstance()
        }
    }

    /**
     * 判断是否有可用广告（包括快照中的）
     */
    @Synchronized
    fun canShow(style: String): Boolean {
        // Debug mode reports no ad without searching, so it also skips the loads a search would
        // trigger.
        if (AdFacade.isDebugMode()) return false

        // Lookup is not read-only: the live search may call addEntrance and start loads for
        // placements of this style that have no usable ad.
        val cachedAd = findAd(style)

        return cachedAd != null
    }

    // 冻结当前广告状态快照，并清空主缓存
    @Synchronized
    fun prepareSnapshot() {
        readyAds = HashMap()
        entranceSnapshot = ArrayList(entrances)
        stateSnapshot = HashMap(loadStates)

        // Only placements in LoadSuccess with a cached ad are kept, while the state copy still
        // holds every placement's state, so snapshot searches skip the rest by state or by their
        // missing ad.
        for (entrance in entrances) {
            val cachedAd = ads[entrance]
            val state = loadStates[entrance]
            if (state == AdLoadState.LoadSuccess) {
                if (cachedAd != null) {
                    readyAds?.put(entrance, cachedAd)
                }
            } else {
                //把广告干掉，可能持有Activity
                cachedAd?.ad?.destroy()
            }
        }

        // After this, nothing is live until addEntrance registers placements again, and lookups
        // rely on the snapshot meanwhile.
        ads.clear()
        entrances.clear()
        loadStates.clear()
    }

    @Synchronized
    fun addEntrance(entrance: StyledPlacement) {

        // Registration is idempotent, so searchAd can call this for a placement it is iterating
        // without growing the list during its loop.
        if (!entrances.contains(entrance)) {
            entrances.add(entrance)
        }

        val activity = MsdkManager.currentActivity
        val isStart = MsdkManager.startIfReady(activity)

        // No load starts unless startIfReady returns true, but the placement stays registered for
        // later calls.
        if (!isStart) return

        val cachedAd = ads[entrance]
        val isLoading = loadStates[entrance] == AdLoadState.Loading
        // A load starts only when none is in flight and there is no cached ad with an express
        // view; for example, a LoadSuccess entry whose expressView is null is dropped and
        // requested again.
        if (!isLoading && (cachedAd == null || cachedAd.ad.expressView == null)) {
            ads.remove(entrance)
            loadAd(entrance)
        }
    }

    /**
     * 加载指定场景的广告
     */
    private fun loadAd(entrance: StyledPlacement): TTUnifiedNativeAd {
        // Called under the manager lock from addEntrance; the state goes Init, then Loading just
        // before the request, and NativeLoadCallback later moves it to LoadSuccess or LoadFail.
        loadStates[entrance] = AdLoadState.Init

        // 利用全局 Application 创建 MutableContextWrapper
        val contextWrapper = MutableContextWrapper(MsdkManager.application)

        // The same wrapper is handed to the callback and stored in the CachedAd next to the ad.
        val unifiedAd = TTUnifiedNativeAd(contextWrapper, entrance.getPlacementId())

        // Requests a single ad whose image width is the placement level converted by
        // DensityUtil.toPx, with height 0.
        val adSlot =
            AdSlot.Builder().setSupportDeepLink(true).setAdStyleType(1)
                .setImageAdSize(DensityUtil.toPx(entrance.getLevel().toFloat()), 0).setAdCount(1).build()

        MsdkManager.requestAd("loadAd(开始加载)", "native", entrance.getPlacementId())
        AdReporter.reportStartLoad("", "native", entrance.getPlacementId())

        // Set before loadAd so that a result delivered during the call is not overwritten
        // afterwards.
        loadStates[entrance] = AdLoadState.Loading
        unifiedAd.loadAd(adSlot, NativeLoadCallback(this, entrance, unifiedAd, contextWrapper))

        return unifiedAd
    }

    // 从当前缓存中查找广告，缺失的会触发加载
    private fun findLoadedAd(style: String): CachedAd? {
        // Passing true makes each unusable placement of the style go back through addEntrance.
        return searchAd(style, entrances, ads, loadStates, true)
    }

    // 从快照中查找广告
    private fun findSnapshotAd(style: String): CachedAd? {
        val sEntrances = entranceSnapshot
        val sAds = readyAds
        val sStates = stateSnapshot

        if (sEntrances != null && sAds != null && sStates != null) {
            val ad = searchAd(style, sEntrances, sAds, sStates, false)
            // The flag stays on the CachedAd object, and showAd uses it to update the snapshot
            // maps instead of the live ones.
            ad?.fromSnapshot = true
            return ad
        }
        return null
    }

    private fun findAd(style: String): CachedAd? {
        // 1. 先尝试找已经存活的广告
        val loadedAd = findLoadedAd(style)
        if (loadedAd != null) {
            return loadedAd
        }
        // 2. 找不到再找快照中的广告
        return findSnapshotAd(style)
    }

    private fun searchAd(
        style: String,
        entrances: ArrayList<StyledPlacement>,
        ads: HashMap<StyledPlacement, CachedAd>,
        loadStates: HashMap<StyledPlacement, AdLoadState>,
        shouldTriggerLoad: Boolean
    ): CachedAd? {
        // Returns the usable ad with the highest priority, looked up in the entrance map by
        // adNetworkRitId; an id missing from the map counts as Int.MIN_VALUE. For example,
        // priorities 3, 7 and 7 pick the second placement.
        var targetAd: CachedAd? = null
        var maxPrio = Int.MIN_VALUE
        val map = AdFacade.getEntranceMap()

        for (location in entrances) {
            if (location.getStyle() != style) continue

            when (loadStates[location]) {
                // These states mean there is no usable ad; when loading is allowed they are
                // retried. Loading, LoadSuccess, StartShow and a missing state fall through to the
                // ad check.
                AdLoadState.Init, AdLoadState.LoadFail, AdLoadState.ShowFail -> {
                    if (shouldTriggerLoad) addEntrance(location)
                    continue
                }

                else -> {}
            }

            val curAd = ads[location]
            // An ad without an express view is not showable yet.
            if (curAd == null || curAd.ad.expressView == null) {
                if (shouldTriggerLoad) addEntrance(location)
                continue
            }

            // Without a priority map, the first usable ad in list order wins.
            if (map == null) return curAd

            val prio = map[curAd.ad.adNetworkRitId] ?: Int.MIN_VALUE
            // targetAd == null lets the first usable ad win even when its priority is
            // Int.MIN_VALUE.
            if (prio > maxPrio || targetAd == null) {
                maxPrio = prio
                targetAd = curAd
            }
        }
        return targetAd
    }

    internal fun isVivo(): Boolean {
        return MsdkManager.channel.contains("vivo")
    }

    @Synchronized
    internal fun showAd(
        style: String, entrance: String, container: ViewGroup,
        layoutView: View?, boundsInWindow: Rect?, listener: ResultCallback?
    ) {
        // Runs under the manager lock and may be reached on the LoadHandler thread through
        // ShowOnLoadCallback, which is why rendering is posted to the main thread below.
        val cachedAd = findAd(style)

        if (cachedAd == null) {
            listener?.onFailed("has not ad")
            return
        }

        // 确定要操作的目标 Map
        val targetAds: HashMap<StyledPlacement, CachedAd>
        val targetStates: HashMap<StyledPlacement, AdLoadState>

        // 快照广告优先操作 readyAds 和 stateSnapshot
        if (cachedAd.fromSnapshot && readyAds != null && stateSnapshot != null) {
            targetAds = readyAds!!
            targetStates = stateSnapshot!!
        } else {
            targetAds = ads
            targetStates = loadStates
        }

        val nativeAd = cachedAd.ad

        AdReporter.reportAdFilled("native", entrance, cachedAd.toEventInfo())

        // Removing the ad and marking StartShow keeps later searches from returning it again,
        // since searchAd treats a missing ad as unusable.
        targetAds.remove(cachedAd.entrance)
        targetStates[cachedAd.entrance] = AdLoadState.StartShow

        // The listener gets the chosen state map, so later state changes land in the map the ad
        // came from.
        nativeAd.setTTNativeAdListener(
            ExpressAdListener(this, targetStates, cachedAd, entrance, nativeAd, listener, container, layoutView, boundsInWindow)
        )

        // Posted after the listener is set, so the listener is in place before the render task
        // runs.
        mainHandler.post(NativeAdRenderTask(nativeAd))
    }

    internal fun inflateAdView(context: Context): View {
        return LayoutInflater.from(context).inflate(R.layout.native_ad, null, false)
    }

    // 将广告视图按锚点位置加到锚点所在窗口的根布局上
    internal fun attachToWindow(adView: View, anchor: View, bounds: Rect, listener: ResultCallback?) {
        // Only a FrameLayout root takes the view at an absolute x/y; any other root fails through
        // the listener.
        val rootView = anchor.rootView
        if (rootView !is FrameLayout) {
            val message = String.format("did view %s add to window ?", anchor.javaClass.name)
            listener?.onFailed(message)
            LogUtil.error("MSDKManager", String.format(message))
            return
        }
        addAtAnchor(adView, rootView, anchor, bounds)
    }

    private fun addAtAnchor(adView: View, root: ViewGroup, anchor: View, bounds: Rect) {
        val anchorLocation = IntArray(2)
        val rootLocation = IntArray(2)
        anchor.getLocationInWindow(anchorLocation)
        root.getLocationInWindow(rootLocation)
        // Example: an anchor at (100, 300) and a root at (0, 50) in the window, with bounds left
        // 10 and top 20, give x 110 and y 270; the view is sized bounds.width() by
        // bounds.height().
        val x = anchorLocation[0] - rootLocation[0] + bounds.left
        val y = anchorLocation[1] - rootLocation[1] + bounds.top
        adView.x = x.toFloat()
        adView.y = y.toFloat()
        root.addView(adView, ViewGroup.LayoutParams(bounds.width(), bounds.height()))
    }

    internal fun addToContainer(adView: View, container: ViewGroup) {
        container.addView(
            adView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * 展示广告，无可用广告时通过回调返回失败。
     */
    fun show(style: String, entrance: String, container: ViewGroup, listener: ResultCallback?) {
        AdReporter.reportWantPlay("native", entrance)
        // Shows right away with no wait; with no ready ad the listener gets "has not ad".
        showAd(style, entrance, container, null, null, listener)
    }

    fun preload(style: String,container: ViewGroup,entrance: String,listener: ResultCallback?,timeout: Long): LoadTimer {
        AdReporter.reportWantPlay("native", entrance)
        // The caller keeps the timer to cancel polling; if an ad is already showable, the callback
        // runs before this returns.
        val loadTimer = LoadTimer()
        val callback = ShowOnLoadCallback(this, style,
            entrance, container, listener)
        loadTimer.start(style, callback, timeout)
        return loadTimer
    }

    /**
     * Both extensions build a record that carries only the placement id, with zero or empty values
     * in the other fields.
     */
    fun TTNativeAd.toEventInfo(placementId: String): AdRecord {
        return AdRecord(0, "", placementId, 0.0)
    }

    fun TTUnifiedNativeAd.toEventInfo(placementId: String): AdRecord {
        return AdRecord(0, "", placementId, 0.0)
    }

    /**
     * At most one method is called per LoadTimer run: onLoaded once canShow is true, or onTimeout
     * when the time runs out.
     */
    interface LoadCallback {

        fun onLoaded()
        fun onTimeout()

    }

    /**
     * The instance is created when the companion object is first initialized, which the JVM does
     * once and thread-safely.
     */
    class SingletonHolder private constructor() {
        fun getInstance(): NativeAdManager {
            return instance
        }

        companion object {
            private val instance = NativeAdManager()
            val holder = SingletonHolder()
        }
    }

    class CachedAd(
        val entrance: StyledPlacement,
        val ad: TTNativeAd,
        val contextWrapper: MutableContextWrapper,
        var fromSnapshot: Boolean = false)
         {
        fun toEventInfo(): AdRecord {
            // A preEcpm that does not parse becomes 0.0; any value is divided by 100000, so
            // "250000" gives 2.5.
            val ecpmPrice = ad.preEcpm.toDoubleOrNull()
            val ecpm = (ecpmPrice ?: 0.0) / 1000 / 100
            val label = MsdkManager.mapAdType(ad.adNetworkPlatformId)
            return AdRecord(
                label, ad.adNetworkRitId, entrance.getPlacementId(), ecpm
            )
        }
    }

    class LoadTimer {
        var handler: Handler? = null
            private set

        /**
         * Polls on its own HandlerThread: the first check comes after 500 ms, then PollTask waits
         * 1000, 1500 and so on, up to 5000 ms, trimmed so the last check lands at the timeout. A
         * negative timeout means ten minutes.
         */
        fun start(style: String, callback: LoadCallback?, timeout: Long) {
            if (callback == null) return
            // When an ad is already showable, the callback runs on the caller's thread and no
            // thread starts, so handler stays null and cancel does nothing.
            if (getInstance().canShow(style)) {
                callback.onLoaded()
                return
            }
            val effectiveTimeout = if (timeout < 0) 10 * 60 * 1000L else timeout

            val handlerThread = HandlerThread("LoadHandler")
            handlerThread.start()
            this.handler = Handler(handlerThread.looper)
            val pollTask = PollTask(this, 500, style, callback, effectiveTimeout)
            this.handler?.postDelayed(pollTask, 500)
        }

        fun cancel() {
            handler?.removeCallbacksAndMessages(null)
            // Ends the LoadHandler thread after dropping pending polls; calling start again
            // creates a new thread and handler.
            handler?.looper?.quitSafely()
        }
    }

}
