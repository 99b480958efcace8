/*
 * Provides the shared event pipeline that each marketing platform implementation plugs into. init
 * stores its arguments, calls preInit and then initSdk, marks the instance initialized, and
 * replays queued events in arrival order. Before init, each public tracking call is captured as a
 * closure in pendingCalls; after init, it runs at once. The log helpers call the subclass's Sdk
 * hook and then write a debug line. Subclasses supply getName and the four Sdk hooks. init,
 * setFlag, register, trackExtendedEvent and bindActivity are final, while trackEvent may be
 * overridden.
 */
package com.ralradex.base.mkt

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.ralradex.base.common.util.LogUtil
import com.ralradex.base.mkt.adapter.AdapterRegistry
import java.util.LinkedList
import java.util.Queue

/**
 * 营销平台基类
 */
abstract class BaseMarketingImpl : MktService {

    /**
     * Turns true only after initSdk returns normally. If initSdk throws, it stays false and later
     * tracking calls keep queuing.
     */
    private var initialized = false
    private var application: Application? = null
    private var appKey: String? = null
    private var channel: String? = null
    private var adapters: AdapterRegistry? = null
    // Events received before initialization, replayed once the SDK is initialized.
    private val pendingCalls: Queue<() -> Unit> = LinkedList()


    /**
     * Used as the log tag for every debug line that the log helpers write.
     */
    abstract fun getName(): String
    /**
     * Hook that init calls before initSdk, with the same application, key and channel but without
     * the registry. The default does nothing.
     */
    open fun preInit(application: Application?, appKey: String?, channel: String?) {}

    abstract fun initSdk(
        application: Application,
        appKey: String?,
        channel: String?,
        adapters: AdapterRegistry?
    )

    abstract fun purchaseSdk(
        contentType: String?,
        contentName: String?,
        contentId: String?,
        contentNumber: Int,
        paymentChannel: String?,
        currency: String?,
        isSuccess: Boolean,
        currencyAmount: Int
    )

    abstract fun checkOutSdk(
        contentType: String?,
        contentName: String?,
        contentId: String?,
        contentNumber: Int,
        isVirtualCurrency: Boolean,
        virtualCurrency: String?,
        currency: String?,
        isSuccess: Boolean,
        currencyAmount: Int
    )

    abstract fun loginSdk(method: String?, isSuccess: Boolean)

    abstract fun registerSdk(method: String?, isSuccess: Boolean)

    /**
     * Final so that the store, preInit, initSdk, flush sequence cannot be reordered by a subclass.
     * A second call re-runs both hooks; by then the queue was drained by the first call, so
     * earlier events are not replayed twice.
     */
    final override fun init(
        application: Application,
        appKey: String?,
        channel: String?,
        adapters: AdapterRegistry?
    ) {
        this.application = application
        this.appKey = appKey
        this.channel = channel
        this.adapters = adapters
        preInit(application, appKey, channel)
        completeInit(application, appKey, channel, adapters)
    }

    private fun completeInit(
        application: Application,
        appKey: String?,
        channel: String?,
        adapters: AdapterRegistry?
    ) {
        initSdk(application, appKey, channel, adapters)
        // Set before flushing, so any tracking call made from inside a replayed closure runs
        // directly instead of being appended to the queue being drained.
        initialized = true
        flushPending()
    }

    /**
     * Drains pendingCalls in FIFO order until poll returns null. Each closure is removed before it
     * runs, so if one throws, the exception leaves init and the later closures stay queued.
     */
    private fun flushPending() {
        var runnable = pendingCalls.poll()
        while (runnable != null) {
            runnable.invoke()
            runnable = pendingCalls.poll()
        }
    }

    /**
     * Forwards to logRegister and so to registerSdk. Before init, the arguments are captured in a
     * closure and replayed unchanged later.
     */
    final override fun setFlag(method: String?, isSuccess: Boolean) {
        if (!initialized) {
            pendingCalls.add { logRegister(method, isSuccess) }
            return
        }
        logRegister(method, isSuccess)
    }

    /**
     * Forwards to logLogin and so to loginSdk, queuing the same way before init.
     */
    final override fun register(method: String?, isSuccess: Boolean) {
        if (!initialized) {
            pendingCalls.add { logLogin(method, isSuccess) }
            return
        }
        logLogin(method, isSuccess)
    }

    /**
     * Not final, unlike the other tracking entry points, so a subclass that overrides it also
     * replaces this queue-or-run logic.
     */
    override fun trackEvent(
        contentType: String?,
        contentName: String?,
        contentId: String?,
        contentNumber: Int,
        paymentChannel: String?,
        currency: String?,
        isSuccess: Boolean,
        currencyAmount: Int
    ) {
        if (!initialized) {
            pendingCalls.add {
                logPurchase(
                    contentType,
                    contentName,
                    contentId,
                    contentNumber,
                    paymentChannel,
                    currency,
                    isSuccess,
                    currencyAmount
                )
            }
            return
        }
        logPurchase(
            contentType,
            contentName,
            contentId,
            contentNumber,
            paymentChannel,
            currency,
            isSuccess,
            currencyAmount
        )
    }

    /**
     * Same queue-or-run pattern as trackEvent, ending in checkOutSdk through logCheckOut.
     */
    final override fun trackExtendedEvent(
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
        if (!initialized) {
            pendingCalls.add {
                logCheckOut(
                    contentType,
                    contentName,
                    contentId,
                    contentNumber,
                    isVirtualCurrency,
                    virtualCurrency,
                    currency,
                    isSuccess,
                    currencyAmount
                )
            }
            return
        }
        logCheckOut(
            contentType,
            contentName,
            contentId,
            contentNumber,
            isVirtualCurrency,
            virtualCurrency,
            currency,
            isSuccess,
            currencyAmount
        )
    }

    /**
     * Returns without doing anything until init has stored an application; after that, only
     * FragmentActivity instances are passed on.
     */
    final override fun bindActivity(activity: Activity?) {
        if (application == null) {
            return
        }
        if (activity is FragmentActivity) {
            attachFragmentActivity(activity)
        }
    }

    private fun attachFragmentActivity(activity: FragmentActivity) {
    }

    /**
     * The subclass hook runs before the debug line, so the line is written only if registerSdk
     * returns normally.
     */
    private fun logRegister(method: String?, isSuccess: Boolean) {
        registerSdk(method, isSuccess)
        LogUtil.debug(getName(), "onEventRegister \n isSuccess : $isSuccess")
    }

    private fun logLogin(method: String?, isSuccess: Boolean) {
        loginSdk(method, isSuccess)
        LogUtil.debug(getName(), "onEventLogin \n isSuccess : $isSuccess")
    }

    private fun logPurchase(
        contentType: String?,
        contentName: String?,
        contentId: String?,
        contentNumber: Int,
        paymentChannel: String?,
        currency: String?,
        isSuccess: Boolean,
        currencyAmount: Int
    ) {
        purchaseSdk(
            contentType,
            contentName,
            contentId,
            contentNumber,
            paymentChannel,
            currency,
            isSuccess,
            currencyAmount
        )
        // Lists one parameter per line, for example "contentType : vip" and, further down,
        // "currencyAmount : 1999".
        LogUtil.debug(
            getName(), "onEventPurchase : \n" + formatParams(
                "contentType" to contentType,
                "contentName" to contentName,
                "contentId" to contentId,
                "contentNumber" to contentNumber,
                "paymentChannel" to paymentChannel,
                "currency" to currency,
                "isSuccess" to isSuccess,
                "currencyAmount" to currencyAmount
            )
        )
    }

    private fun logCheckOut(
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
        checkOutSdk(
            contentType,
            contentName,
            contentId,
            contentNumber,
            isVirtualCurrency,
            virtualCurrency,
            currency,
            isSuccess,
            currencyAmount
        )
        LogUtil.debug(
            getName(), "onEventCheckOut : \n" + formatParams(
                "contentType" to contentType,
                "contentName" to contentName,
                "contentId" to contentId,
                "contentNumber" to contentNumber,
                "isVirtualCurrency" to isVirtualCurrency,
                "virtualCurrency" to virtualCurrency,
                "currency" to currency,
                "isSuccess" to isSuccess,
                "currencyAmount" to currencyAmount
            )
        )
    }


    /**
     * Builds one "name : value" line per pair, each ending in a newline. Null values print as
     * null, and an empty vararg yields an empty string.
     */
    private fun formatParams(vararg params: Pair<String, Any?>): String {
        val sb = StringBuilder()
        for ((first, second) in params) {
            sb.append(first + " : " + second)
            sb.append("\n")
        }
        return sb.toString()
    }

}
