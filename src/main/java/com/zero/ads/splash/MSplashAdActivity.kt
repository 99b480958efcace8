/*
 * Splash activity base that loads every configured placement at once and shows one ad at a time in
 * config order. loadSplash arms a timeout of timeoutMillis and starts one TTSplashAd per
 * placement, and each shown ad rearms the timeout at 3 seconds. When the timeout fires, the next
 * placement with a loaded ad in adMap is shown. Once none is left, showFirstAd ends the splash by
 * destroying all ads and calling onSplashClosed.
 */
package com.zero.ads.splash

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ads.config.AdConfig
import app.ads.config.Placement
import app.ads.model.AdRecord
import ad.fullvideo.AdReporter
import com.bytedance.msdk.api.AdSlot
import com.bytedance.msdk.api.splash.TTSplashAd
import com.ralradex.base.common.util.LogUtil
import com.zero.you.vip.utils.ScreenUtils
import com.zero.ads.resource.MsdkManager
import java.util.LinkedList

abstract class MSplashAdActivity : AppCompatActivity() {

    internal var startTime = 0L

    /**
     * Set by showFirstAd so onSplashClosed runs at most once, even if several paths try to end the
     * splash.
     */
    private var finished = false

    internal var splashShown = false

    private var adShownFlag = false

    protected var timeoutMillis = 10 * 1000L

    internal val logTag = "splash"
    internal val adPosition = "splash"
    /**
     * Placements in config order; showNextAd and showFirstOrdered use it to pick which loaded ad
     * comes next.
     */
    private val orderList = LinkedList<Placement>()
    internal val adMap = HashMap<Placement, TTSplashAd>()
    internal val handler = Handler(Looper.getMainLooper())
    /**
     * Holds every ad created by loadPlacement, shown or not, so destroyAds can release them all.
     */
    internal val loadedAds = LinkedList<TTSplashAd>()

    internal var TAG = "Mecpm"

    private val timeoutTask = Runnable {
        AdReporter.reportSplashTimeout(timeoutMillis)

        if (! showNextAd()) {
            showFirstAd()
        }
    }

    abstract fun onSplashClosed()

    abstract fun onSplashTimeout()

    override fun onDestroy() {
        super.onDestroy()
        destroyAds()
    }

    private fun scheduleTimeout(delay: Long) {
        if (timeoutMillis > 0) {
            handler.postDelayed(timeoutTask, delay)
        }
    }

    internal fun showFirstAd() {
        if (finished) {
            return
        }
        finished = true
        destroyAds()
        this@MSplashAdActivity.onSplashClosed()
    }

    private fun destroyAds() {
        // Pending timeout tasks are removed first so none can try to show an ad after it is
        // destroyed.
        cancelTimeout()
        loadedAds.forEach { it.destroy() }
    }

    private fun showNextAd(): Boolean {
        for (entrance: Placement in this.orderList) {
            // remove takes the ad out of adMap, so each loaded ad is shown at most once.
            adMap.remove(entrance)?.let {
                this.showPlacementAd(entrance, it)
                return true
            }
        }
        return false
    }

    /**
     * 删除所有的定时任务
     */
    internal fun cancelTimeout() {
        handler.removeCallbacksAndMessages(null)
    }

    fun showFirstOrdered() {
        if (orderList.isEmpty()) {
            return
        }

        // Only the first configured placement is tried; if its ad has not loaded, nothing is
        // shown.
        adMap.remove(orderList[0])?.let {
            this.showPlacementAd(orderList[0], it)
        }
    }

    protected open fun createContainer(): FrameLayout {
        val container = FrameLayout(this)
        container.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        setContentView(container)
        return container
    }

    fun loadSplash(checkTimeOut: Boolean = true) {
        startTime = System.currentTimeMillis()

        scheduleTimeout(timeoutMillis)

        // An empty list ends the splash at once. A null list skips loading, which leaves only the
        // armed timeout to end the splash.
        if (AdConfig.instance.getRewardPlacements()?.isEmpty() == true) {
            showFirstAd()
            return
        }

        AdReporter.reportWantPlay(logTag, adPosition)

        AdConfig.instance.getRewardPlacements()?.let {
            orderList.addAll(it)
            for (adPlacement in it) {
                loadPlacement(adPlacement, checkTimeOut)
            }
        }
    }

    internal fun loadPlacement(entrance: Placement, checkTimeOut: Boolean) {
        val adSlot = AdSlot.Builder()
            .setSupportDeepLink(true)
            .setImageAdSize(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this))
            .build()

        val splashAd = TTSplashAd(this, entrance.getPlacementId())
        loadedAds.add(splashAd)
        MsdkManager.requestAd("startLoad", logTag, entrance.getPlacementId()) {
            add(Pair("timeout", timeoutMillis))
        }
        AdReporter.reportStartLoad("", logTag, entrance.getPlacementId())
        LogUtil.error(TAG, "splash ecmp is:${splashAd.preEcpm}")

        // 加载广告，adslot为广告位参数，listener为监听器，timeout为超时时间
        splashAd.loadAd(adSlot, SplashLoadCallback(this, splashAd, entrance, checkTimeOut), timeoutMillis.toInt())
    }

    private fun showPlacementAd(entrance: Placement, ad: TTSplashAd) {
        cancelTimeout()
        // cancelTimeout clears everything on the handler first, so only this 3000 ms task remains
        // pending.
        scheduleTimeout(3000L)

        // The lifecycle fill report is sent only for the first ad shown in this activity, while
        // reportAdFilled is sent for each ad.
        if (! adShownFlag) {
            AdReporter.reportFilledLifecycle(logTag, adPosition, buildRecord(ad, entrance.getPlacementId()))
            adShownFlag = true
        }
        AdReporter.reportAdFilled(logTag, adPosition, buildRecord(ad, entrance.getPlacementId()))

        ad.setTTAdSplashListener(SplashAdListener(this, ad, entrance))

        // Each shown ad gets a new full-screen FrameLayout set as content, replacing the previous
        // one.
        ad.showAd(createContainer())
    }

    fun reportEvent(prefix: String, entrance: Placement, ttSplashAd: TTSplashAd) {
        MsdkManager.requestAd(
            prefix, logTag, entrance.getPlacementId(), null,
            SplashAdParams(ttSplashAd)
        )
    }

    internal fun buildRecord(ad: TTSplashAd, placementId: String): AdRecord {
        // Same conversion as in HotStartAdHelper: a preEcpm of "5000" gives 0.05, and an
        // unparsable value gives 0.0.
        return AdRecord(
            MsdkManager.mapAdType(ad.adNetworkPlatformId), ad.adNetworkRitId, placementId, ad.preEcpm.toDoubleOrNull()
                .let { it ?: 0.0 } / 1000 / 100
        )
    }

    fun loadAds() {
        loadSplash()
    }

}
