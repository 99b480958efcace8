/*
 * Registers the user-manager bridge with React Native. It supplies no view managers and exactly
 * one native module, RNUserManagerModule, which JavaScript can reach only once this package is in
 * the host's package list.
 */
package com.zero.you.vip.reactnative.interfaces

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

class UserManagerPackage : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
        return ArrayList()
    }

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val modules: MutableList<NativeModule> = ArrayList()
        modules.add(RNUserManagerModule(reactContext))
        return modules
    }
}
