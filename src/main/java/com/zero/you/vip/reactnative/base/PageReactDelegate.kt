/*
 * Runs a React Native page inside a host activity. It renders into a gesture-handler-enabled root
 * view and hands React launch options built by RNBaseManager plus the caller's extras. It reports
 * the activity's lifecycle to PageStateModule, keyed by the page's id.
 */
package com.zero.you.vip.reactnative.base

import android.app.Activity
import android.os.Bundle
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactRootView
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView

class PageReactDelegate : ReactActivityDelegate {
    private val activity: Activity
    /**
     * Initialized before the constructor body runs, so addActivityOptions can already merge into
     * it.
     */
    private val launchOptions: Bundle = Bundle()
    private val pageId: String

    constructor(activity: Activity, component: String?, launchOptions: Bundle?) : super(activity, component) {
        this.activity = activity
        this.addActivityOptions(activity)
        // pageId is read after the manager's bundle is merged but before the caller's
        // launchOptions, so it must come from createPageBundle. A missing id throws
        // IllegalArgumentException, and a caller key overrides the bundle React sees but not this
        // field.
        this.pageId = this.launchOptions.getString("pageId") ?: throw IllegalArgumentException("pageId of launchOptions cannot be null")
        launchOptions?.let { this.launchOptions.putAll(it) }
    }

    override fun createRootView(): ReactRootView {
        return RNGestureHandlerEnabledRootView(this.activity)
    }

    override fun getLaunchOptions(): Bundle {
        return this.launchOptions
    }

    override fun getReactNativeHost(): ReactNativeHost {
        return super.getReactNativeHost()
    }

    override fun onDestroy() {
        super.onDestroy()
        // While PageStateModule has no instance, lifecycle events are silently dropped.
        PageStateModule.getInstance()?.onDestroy(this.pageId)
    }

    override fun onPause() {
        super.onPause()
        PageStateModule.getInstance()?.onPause(this.pageId)
        PageStateModule.getInstance()?.onHide(this.pageId)
    }

    override fun onResume() {
        super.onResume()
        PageStateModule.getInstance()?.onResume(this.pageId)
        PageStateModule.getInstance()?.onShow(this.pageId)
    }

    /**
     * Nothing in this class calls notifyStart or notifyStop, so the owner has to invoke them.
     */
    fun notifyStart() {
        PageStateModule.getInstance()?.onStart(this.pageId)
    }

    fun notifyStop() {
        PageStateModule.getInstance()?.onStop(this.pageId)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    fun addActivityOptions(activity: Activity) {
        val options = RNBaseManager.getInstance().createPageBundle(activity)
        options?.let {
            this.launchOptions.putAll(it)
        }
    }
}
