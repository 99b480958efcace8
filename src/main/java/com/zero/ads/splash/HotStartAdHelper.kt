/*
 * Process-wide helper that shows an already loaded splash ad when the app returns to the
 * foreground. show stores the caller's listener. If the placement at index in the configured list
 * has an ad in adMap, it attaches an SDK listener and draws the ad into a new full-screen
 * container. The SDK callbacks report clicks, shows, closes and skips, and a close or skip runs
 * dismiss, which resets state and notifies the caller.
 */
package com.zero.ads.splash

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import java.lang.ref.WeakReference
import androidx.appcompat.app.AppCompatActivity
import app.ads.config.AdConfig
import app.ads.config.Placement
import app.ads.model.AdRecord
import ad.fullvideo.AdReporter
import com.bytedance.msdk.api.splash.TTSplashAd
import com.bytedance.msdk.api.splash.TTSplashAdListener
import com.ralradex.base.common.util.LogUtil
import com.zero.ads.resource.MsdkManager

class HotStartAdHelper {

    /**
     * Holder is initialised on the first getInstance call, so the single instance is created
     * lazily under JVM class-initialisation locking.
     */
    private object Holder {
        val instance = HotStartAdHelper()
    }

    /**
     * Wall-clock time of the last showAd; onAdShow reports the milliseconds elapsed since then.
     */
    private var startTime = 0L

    companion object {
        @JvmStatic
        fun getInstance(): HotStartAdHelper {
            return Holder.instance
        }
    }

    private var activity: WeakReference<Activity>? = null
    private var showListener: HotStartAdListener? = null

    private var index = 0

    private var showing = false

    /** 超时毫秒数 */
    @Suppress("unused")
    private var timeoutMillis = 10 * 1000L

    private var tag = "HotStartAdLoadHelper"

    private val logTag = "splash"
    private val adPosition = "splash"

    private val adMap = HashMap<Placement, TTSplashAd>()

    /**
     * Returns null when the placement list is null or index is past its end; for example, with two
     * placements, index 2 gives null.
     */
    fun getCurrentEntrance(): Placement? {
        return AdConfig.instance.getRewardPlacements()?.let {
            if (index < it.size) {
                return it[index]
            } else {
                return null
            }
        }
    }

    fun setActivity(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    private fun dismiss() {
        showing = false
        index = 0
        // Released before the call, so the finished screen is not kept; a show from the listener
        // sets its own.
        val listener = showListener
        showListener = null
        listener?.onAdDismiss()
    }

    /**
     * If adMap holds no ad for the current placement, nothing is shown, yet the listener stays
     * stored.
     */
    fun show(activity: AppCompatActivity, showListener: HotStartAdListener) {
        this.showListener = showListener
        getCurrentEntrance()?.let { currentEntrance ->
            adMap[currentEntrance]?.let {
                showAd(currentEntrance, it, activity)
            }
        }
    }

    private fun showAd(entrance: Placement, ad: TTSplashAd, activity: AppCompatActivity) {
        startTime = System.currentTimeMillis()
        AdReporter.reportFilledLifecycle(adPosition, logTag, buildRecord(ad, entrance.getPlacementId()))
        AdReporter.reportAdFilled(adPosition, logTag, buildRecord(ad, entrance.getPlacementId()))
        ad.setTTAdSplashListener(object : TTSplashAdListener {
            override fun onAdClicked() {
                LogUtil.error(tag, "onAdClicked，ecmp is:${ad.preEcpm}")
                reportEvent("onAdClicked", entrance, ad)

                AdReporter.reportClick(logTag, adPosition, buildRecord(ad, entrance.getPlacementId()))
            }

            override fun onAdDismiss() {
                LogUtil.error(tag, "onAdDismiss，ecmp is:${ad.preEcpm}")
                reportEvent("onAdDismiss", entrance, ad)

                AdReporter.reportAdClose(logTag, adPosition, buildRecord(ad, entrance.getPlacementId()))

                dismiss()
            }

            override fun onAdShow() {
                LogUtil.error(tag, "onAdShow，ecmp is:${ad.preEcpm}")
                AdReporter.reportPlayLifecycle(adPosition, logTag, buildRecord(ad, entrance.getPlacementId()))
                reportEvent("onAdShow", entrance, ad)
                AdReporter.reportPlayStart(logTag, adPosition, buildRecord(ad, entrance.getPlacementId()))
                // For example, if onAdShow fires 250 ms after showAd, this reports 250.
                AdReporter.reportPlayConsume(adPosition, logTag, System.currentTimeMillis() - startTime)

            }

            // A skip dismisses without the close report that onAdDismiss sends.
            override fun onAdSkip() {
                LogUtil.error(tag, "onAdSkip，ecmp is:${ad.preEcpm}")
                reportEvent("onAdSkip", entrance, ad)

                dismiss()
            }
        })

        // createContainer replaces the activity's whole content view, so the ad covers the screen.
        ad.showAd(createContainer(activity))
    }

    /**
     * Sends the event through MsdkManager.requestAd, with the ad's network rit id, network
     * platform id and preEcpm added as extra pairs.
     */
    fun reportEvent(prefix: String, entrance: Placement, ttSplashAd: TTSplashAd) {
        MsdkManager.requestAd(
            prefix, adPosition, entrance.getPlacementId(), null,
            {
                add(Pair("adNetworkRitId", ttSplashAd.adNetworkRitId))
                add(Pair("adNetworkPlatformId", ttSplashAd.adNetworkPlatformId))
                add(Pair("preEcpm", ttSplashAd.preEcpm))
            }
        )
    }

    private fun createContainer(activity: AppCompatActivity): FrameLayout {
        val container = FrameLayout(activity)
        activity.setContentView(
            container, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return container
    }

    /**
     * preEcpm is parsed and divided by 1000 and then by 100, so "12345" gives 0.12345; text that
     * is not a number gives 0.0.
     */
    private fun buildRecord(ad: TTSplashAd, placementId: String): AdRecord {
        return AdRecord(
            MsdkManager.mapAdType(ad.adNetworkPlatformId), ad.adNetworkRitId, placementId, ad.preEcpm.toDoubleOrNull()
                .let { it ?: 0.0 } / 1000 / 100
        )
    }

}
