/*
 * Gives JavaScript a native module named RNDevModule whose single call logs and then flips
 * developer mode through DevModeToggle.
 */
package com.zero.you.vip.reactnative.dev

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.ralradex.base.common.util.LogUtil
import com.zero.you.vip.init.DevModeToggle

class RNDevModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "RNDevModule"
    }

    @ReactMethod
    fun toggleDevMode() {
        LogUtil.debug("toggleDevMode executed")
        DevModeToggle.toggleDevMode()
    }
}
