/*
 * Connects the base marketing pipeline to the TurboAgent SDK. The base class calls preInit first,
 * which hooks the activity lifecycle callbacks. It then calls initSdk, which reads the KS
 * AppConfig from the registry and builds a TurboConfig. sdkReady turns true only after
 * TurboAgent.init returns. Every event hook checks sdkReady first, so when no KS config is
 * registered, all login, register and purchase events are dropped without effect, including those
 * replayed from the base class's pending queue.
 */
package com.base.mkt.ks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ralradex.base.common.util.LogUtil
import com.ralradex.base.mkt.BaseMarketingImpl
import com.ralradex.base.mkt.adapter.AdapterRegistry
import com.ralradex.base.mkt.adapter.AdapterRegistry.Platform
import com.ralradex.base.mkt.adapter.AppConfig
import com.kwai.monitor.log.TurboAgent
import com.kwai.monitor.log.TurboConfig

class KsMktImpl : BaseMarketingImpl() {
    /**
     * Set only in initSdk and never cleared, so it stays false for the whole lifetime of an
     * instance whose registry lacks a KS AppConfig.
     */
    private var sdkReady = false

    override fun getName(): String = "KsMktImpl"

    override fun preInit(application: Application?, appKey: String?, channel: String?) {
        application?.registerActivityLifecycleCallbacks(LifecycleCallbacks(this))
    }

    /**
     * Debug logging inside the SDK follows LogUtil.isEnabled(). The channel comes from the init
     * arguments, while id and name come from AppConfig.
     */
    override fun initSdk(application: Application, appKey: String?, channel: String?, adapters: AdapterRegistry?) {
        val appConfig = adapters?.get(Platform.KS, AppConfig::class.java)
        if (appConfig != null) {
            TurboAgent.init(
                TurboConfig.TurboConfigBuilder.create(application)
                    .setAppId(appConfig.getAppId())
                    .setAppName(appConfig.getAppName())
                    .setAppChannel(channel)
                    .setEnableDebug(LogUtil.isEnabled())
                    .build()
            )
            sdkReady = true
            LogUtil.error("MktManager", "快手SDK初始化 ${appConfig.getAppId()}")
        }
    }

    fun isSdkReady(): Boolean = sdkReady

    /**
     * Reports app activation on every login event, whether or not the login succeeded.
     */
    override fun loginSdk(method: String?, isSuccess: Boolean) {
        if (!sdkReady) return
        TurboAgent.onAppActive()
    }

    override fun registerSdk(method: String?, isSuccess: Boolean) {
        if (!sdkReady) return
        // Unlike login, only successful registrations reach the SDK.
        if (isSuccess) TurboAgent.onRegister()
    }

    override fun purchaseSdk(
        contentType: String?,
        contentName: String?,
        contentId: String?,
        contentNumber: Int,
        paymentChannel: String?,
        currency: String?,
        isSuccess: Boolean,
        currencyAmount: Int
    ) {
        if (!sdkReady) return
        // Dividing by 100.0 gives a Double, so an amount of 1999 is sent as 19.99 instead of being
        // truncated to 19.
        if (isSuccess) TurboAgent.onPay(currencyAmount / 100.0)
    }

    override fun checkOutSdk(
        contentType: String?,
        contentName: String?,
        contentId: String?,
        contentNumber: Int,
        isVirtualCurrency: Boolean,
        virtualCurrency: String?,
        currency: String?,
        isSuccess: Boolean,
        currencyAmount: Int
    ) {
    }

    /**
     * Registered in preInit. It relays only resume and pause to the owning instance and ignores
     * the other lifecycle events.
     */
    private class LifecycleCallbacks(private val impl: KsMktImpl) : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            impl.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            impl.onPause()
        }

        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    override fun onResume() {}
    override fun onPause() {}
}
