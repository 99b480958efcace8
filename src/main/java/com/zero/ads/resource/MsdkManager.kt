/*
 * Starts the mediation ad SDK once and then runs a background loop that registers native
 * placements and preloads ads listed in AdConfig. initialize must run first: it stores the
 * Application, starts the SDK and installs the lifecycle callbacks that keep currentActivity up to
 * date. startWhenReady, ensureStarted and startIfReady wait until the SDK reports its config
 * loaded, either right away or through a callback that removes itself, and then start the
 * HandlerThread whose MsdkHandler repeats the work. requestAd only builds a boxed debug log of
 * request parameters, and mapAdType translates ad type codes.
 */
package com.zero.ads.resource

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import com.bytedance.msdk.api.TTAdConfig
import com.bytedance.msdk.api.TTMediationAdSdk
import com.bytedance.msdk.api.TTSettingConfigCallback
import com.ralradex.base.common.util.LogUtil
import com.zero.ads.interstitial.RewardAdManager
import ad.fullvideo.NativeAdManager
import app.ads.config.AdConfig
import java.util.LinkedList

@SuppressLint("StaticFieldLeak")
object MsdkManager {

    lateinit var application: Application
        private set
    /**
     * Set on every resume by MsdkActivityCallbacks; nothing shown here resets it to null.
     */
    var currentActivity: Activity? = null
        internal set
    var handlerThread: HandlerThread? = null
        private set
    /**
     * Bound to handlerThread's looper, so MsdkHandler's periodic work runs off the main thread.
     */
    var handler: Handler? = null
        private set

    private var initialized = false
    private var debugEnabled = false
    var appId: String = ""
    var channel: String = ""
        private set
    private var configLoaded = false

    /**
     * Does nothing while a live thread exists; otherwise it creates a fresh thread and handler and
     * posts the first message, which starts the 30-second cycle.
     */
    private fun startHandlerThread(activity: Activity) {
        if (handlerThread?.isAlive == true) {
            return
        }
        handlerThread = HandlerThread("MSDKManager")
        handlerThread!!.start()
        handler = MsdkHandler(this, handlerThread!!.looper)
        handler!!.sendEmptyMessage(1)
    }

    fun startWhenReady(activity: Activity) {
        if (TTMediationAdSdk.configLoadSuccess()) {
            configLoaded = true
            startHandlerThread(activity)
            return
        }
        // One-shot wait: the callback unregisters itself on the first config load, so the thread
        // start is not repeated on later loads.
        TTMediationAdSdk.registerConfigCallback(object : TTSettingConfigCallback {
            override fun configLoad() {
                TTMediationAdSdk.unregisterConfigCallback(this)
                configLoaded = true
                startHandlerThread(activity)
            }
        })
    }

    /**
     * Unlike startWhenReady, an existing handler gets an extra message, so one upkeep pass runs
     * right away instead of waiting for the next 30-second tick.
     */
    fun ensureStarted(activity: Activity) {
        val start = {
            if (handlerThread == null || handler == null) {
                startHandlerThread(activity)
            } else {
                handler?.sendEmptyMessage(1)
            }
        }
        if (TTMediationAdSdk.configLoadSuccess()) {
            configLoaded = true
            start()
        } else {
            TTMediationAdSdk.registerConfigCallback(object : TTSettingConfigCallback {
                override fun configLoad() {
                    TTMediationAdSdk.unregisterConfigCallback(this)
                    configLoaded = true
                    start()
                }
            })
        }
    }

    /**
     * Returns true only when the config is already loaded, and in that case starts nothing;
     * otherwise, given an Activity, it defers the start and returns false.
     */
    fun startIfReady(activity: Activity?): Boolean {
        if (TTMediationAdSdk.configLoadSuccess()) {
            return true
        }
        if (activity != null) {
            startWhenReady(activity)
        }
        return false
    }

    internal fun addNativeEntrances() {
        AdConfig.instance.getNativePlacements()?.forEach {
            NativeAdManager.getInstance().addEntrance(it)
        }
    }

    /**
     * Feeds the placement id of each banner placement to RewardAdManager.preload; a null list
     * skips the step.
     */
    internal fun preloadRewardAds() {
        AdConfig.instance.getBannerPlacements()?.forEach {
            RewardAdManager.getInstance().preload(it.getPlacementId())
        }
    }

    fun initialize(
        application: Application,
        adAppId: String,
        appName: String,
        debug: Boolean,
        channel: String
    ) {
        // These three are updated on every call, including repeat calls that return early below.
        this.debugEnabled = debug
        this.application = application
        this.channel = channel

        // The SDK start and the lifecycle registration happen only on the first call.
        if (initialized) {
            return
        }

        val titleBarThemeId = application.applicationInfo.labelRes

        application.registerActivityLifecycleCallbacks(MsdkActivityCallbacks())

        // 初始化SDK
        TTMediationAdSdk.initialize(
            application,
            buildConfig(adAppId, appName, debug)
        )
        // 设置config回调
        TTMediationAdSdk.registerConfigCallback(NoopConfigCallback)
        initialized = true
    }

    private fun buildConfig(
        appId: String,
        appName: String,
        debug: Boolean
    ): TTAdConfig {
        val configBuilder = TTAdConfig.Builder()
            // appId、appName:对应头条平台填写的媒体信息
            .appId(appId)
            .appName(appName)

            .openAdnTest(false)

            .isPanglePaid(false)

            // 是否开启debug模式
            .openDebugLog(debug)
            // 穿山甲的渲染View使用TextureView
            .usePangleTextureView(true)

            // 设置穿山甲落地页标题栏的主题
            .setPangleTitleBarTheme(1)
            // 允许穿山甲SDK通过通知栏显示下载信息
            .allowPangleShowNotify(true)
            // 允许在锁屏页显示下载信息
            .allowPangleShowPageWhenScreenLock(true)
            // 配置穿山甲SDK允许直接下载的网络状态
            .setPangleDirectDownloadNetworkType(4)
            .needPangleClearTaskReset()
        return configBuilder.build()
    }

    fun requestAd(
        title: String = "",
        type: String? = null,
        placementId: String? = null,
        entrance: String? = null,
        params: (MutableList<Pair<Any, Any?>>.() -> Unit)? = null
    ) {
        // Example: requestAd("load", type = "x") logs ("type","x") first, then whatever params
        // adds; when type, placementId and entrance are all null, params passes through unchanged,
        // possibly null.
        val launch: (MutableList<Pair<Any, Any?>>.() -> Unit)? =
            if (type != null || placementId != null || entrance != null) {
                {
                    if (type != null) {
                        add("type" to type)
                    }
                    if (placementId != null) {
                        add("聚合id" to placementId)
                    }
                    if (entrance != null) {
                        add("entrance" to entrance)
                    }
                    params?.invoke(this)
                }
            } else {
                params
            }
        logRequest(title, launch)
    }

    private fun logRequest(
        title: String,
        params: (MutableList<Pair<Any, Any?>>.() -> Unit)?
    ) {
        // With debug off, the params lambda is never invoked.
        if (!debugEnabled) {
            return
        }
        val map = params?.let {
            // A LinkedList receives the pairs, so they print in the order they were added.
            LinkedList<Pair<Any, Any?>>().apply(it)
        }
        // A null params leaves this empty, so the box holds only the title.
        var paramString = ""
        if (map != null) {
            val builder = StringBuilder()
            for (entry in map) {
                builder.append("\n║ ")
                    .append(entry.first)
                    .append(" : ")
                    .append(entry.second)
            }
            paramString = builder.toString()
        }
        LogUtil.debug(
            "MSDKManager",
            " \n" +
                    "╔════════════════════════════════════════════════════════════════\n║ " +
                    title +
                    " \n║" + paramString + "\n" +
                    "╚════════════════════════════════════════════════════════════════"
        )
    }

    /**
     * Unlisted codes pass through: 4 returns 4 and 1 returns 15.
     */
    fun mapAdType(adType: Int): Int {
        var type = adType
        when (adType) {
            1 -> {
                type = 15
            }

            2 -> {
                type = 2
            }

            3 -> {
                type = 8
            }

            5 -> {
                type = 12
            }

            6 -> {
                type = 22
            }

            7 -> {
                type = 28
            }

            8 -> {
                type = 29
            }
        }
        return type
    }
}
