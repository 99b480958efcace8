/*
 * Sends page lifecycle changes from native screens to JavaScript as pageStateDidChange device
 * events, each carrying a pageId and a state name. The companion keeps one instance for the
 * current ReactApplicationContext: init creates or reuses it, and getInstance returns it, or null
 * before init. Each on* method forwards its pageId together with a fixed state string.
 */
package com.zero.you.vip.reactnative.base

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.ralradex.base.common.util.LogUtil

class PageStateModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext), PageStateAware {

    override fun getName(): String {
        return "PageState"
    }

    /**
     * For example, onPause("home") produces the map {pageId: "home", state: "onPause"}.
     */
    private fun createPageStateEventMap(pageId: String, state: String): WritableMap {
        return Arguments.createMap().apply {
            putString("pageId", pageId)
            putString("state", state)
        }
    }

    private fun sendAppStateChangeEvent(pageId: String, state: String) {
        // Events are dropped, not queued, while the JS runtime is not active, so a state change
        // sent during startup or teardown never reaches JavaScript.
        if (reactApplicationContext != null && reactApplicationContext.hasActiveCatalystInstance()) {
            LogUtil.debug("=============", "$pageId $state")
            reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit("pageStateDidChange", createPageStateEventMap(pageId, state))
        }
    }

    fun onStart(pageId: String) {
        sendAppStateChangeEvent(pageId, "onStart")
    }

    fun onStop(pageId: String) {
        sendAppStateChangeEvent(pageId, "onStop")
    }

    fun onPause(pageId: String) {
        sendAppStateChangeEvent(pageId, "onPause")
    }

    fun onResume(pageId: String) {
        sendAppStateChangeEvent(pageId, "onResume")
    }

    fun onHide(pageId: String) {
        sendAppStateChangeEvent(pageId, "onHide")
    }

    fun onShow(pageId: String) {
        sendAppStateChangeEvent(pageId, "onShow")
    }

    fun onDestroy(pageId: String) {
        sendAppStateChangeEvent(pageId, "onDestroy")
    }

    companion object {
        /**
         * Shared by all callers and replaced whenever init receives a different context.
         */
        private var instance: PageStateModule? = null

        /**
         * Kept for an identity comparison, so init can tell whether the cached instance belongs to
         * the given context.
         */
        private var instanceContext: ReactApplicationContext? = null

        @JvmStatic
        fun getInstance(): PageStateModule? {
            return instance
        }

        @JvmStatic
        fun init(context: ReactApplicationContext): PageStateModule {
            // Locks on the class, so two concurrent init calls for the same context end up with a
            // single instance.
            return synchronized(PageStateModule::class.java) {
                // Reuses the cached module only when the context is the very same object. A new
                // context builds a new module and replaces both fields.
                instance?.takeIf { instanceContext === context } ?: PageStateModule(context).also {
                    instance = it
                    instanceContext = context
                }
            }
        }
    }
}
