/*
 * Gives JavaScript a native module named UserManager whose getToken resolves its promise with the
 * current user token; no shown path rejects it.
 */
package com.zero.you.vip.reactnative.interfaces

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.zero.you.vip.ad.UserManager

class RNUserManagerModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "UserManager"
    }

    @ReactMethod
    fun getToken(promise: Promise) {
        promise.resolve(UserManager.getInstance().token)
    }
}
