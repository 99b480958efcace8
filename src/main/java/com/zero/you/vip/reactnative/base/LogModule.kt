/*
 * Exposes one method to JavaScript, under the module name LogModule, that forwards a named custom
 * event and its optional parameter map to Analytics.
 */
package com.zero.you.vip.reactnative.base

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.ralradex.analytics.Analytics

class LogModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext)
{
    override fun getName(): String {
        return "LogModule"
    }

    @ReactMethod
    fun customEvent(event: String, map: ReadableMap?) {
        // The ReadableMap is converted to a HashMap, and a null map is passed on as null.
        Analytics.customEvent(event, map?.toHashMap())
    }
}
