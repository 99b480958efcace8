/*
 * Splash screen base that tracks a state for each ad. After an ad is shown, it restarts a 3-second
 * deadline. When the deadline passes, the timeout task shows another ad still marked Ready or, if
 * there is none, reports a load failure and calls onNoAdReady.
 */
package com.zero.ads.splash

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import ad.fullvideo.AdReporter

abstract class CustomSplashAdActivity : AppCompatActivity() {

    private var pendingAds: List<BaseSplashAd>? = null

    private var timeoutAt = 0L

    private val TAG = CustomSplashAdActivity::class.java.simpleName

    private val adStates = HashMap<BaseSplashAd, AdState>()

    protected val timeoutMillis = 10 * 1000L

    private val handler = Handler(Looper.getMainLooper())

    private val logName = "splash"

    @Synchronized
    private fun showFirstReadyAd() {
        // HashMap order is unspecified, so which Ready ad is picked is not fixed; the ad just
        // shown is marked SHOW and is skipped.
        adStates.forEach { (ad, state) ->

            if (state == AdState.Ready) {
                showAd(ad, true)
                return
            }
        }
        AdReporter.reportLoadFailed(logName, "splash")

        onNoAdReady()
    }

    abstract  fun onNoAdReady()

    private val timeoutTask: Runnable = Runnable {
        AdReporter.reportSplashTimeout(timeoutMillis)

        this.showFirstReadyAd()
    }

    private fun scheduleTimeout() {
        if (timeoutMillis > 0) {
            // postAtTime compares timeoutAt against SystemClock.uptimeMillis, the same clock
            // showAd uses to set it.
            handler.postAtTime(timeoutTask, timeoutAt)
        }
    }

    private fun cancelTimeout() {
        // A null token removes every callback and message on this handler, not only timeoutTask.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        pendingAds?.let { it.forEach { ad -> ad.doShow(this) } }
    }

    private fun showAd(ad: BaseSplashAd, scheduleNext: Boolean) {
        AdReporter.reportAdLoaded(logName, "splash", ad.reportInfo)
        AdReporter.reportAdFilled(logName, "splash", ad.reportInfo)
        adStates[ad] = AdState.SHOW

        this@CustomSplashAdActivity.cancelTimeout()
        // Sets the deadline 3000 ms past the current uptime.
        this@CustomSplashAdActivity.timeoutAt = SystemClock.uptimeMillis() + 3 * 1000L
        this@CustomSplashAdActivity.scheduleTimeout()

        ad.show(this, object : SplashMarker {
        })

    }

    enum class AdState {
        Init,
        Ready,
        Failed,
        SHOW,
    }

}
