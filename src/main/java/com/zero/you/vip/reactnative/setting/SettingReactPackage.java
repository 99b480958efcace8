/*
 * Registers the settings screen's native pieces with React Native: one view manager and three
 * native modules, each built around the ReactApplicationContext passed in by the host. Both lists
 * are freshly allocated on every call, so each request gets new instances.
 */
package com.zero.you.vip.reactnative.setting;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.zero.you.vip.reactnative.network.RNNetworkManager;

import java.util.ArrayList;
import java.util.List;

public class SettingReactPackage implements ReactPackage {
    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactApplicationContext) {
        List<ViewManager> viewManagers = new ArrayList<>();
        viewManagers.add(new SettingAdsManager(reactApplicationContext));
        return viewManagers;
    }

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactApplicationContext) {
        List<NativeModule> nativeModules = new ArrayList<>();
        nativeModules.add(new SettingLogicNativeManager(reactApplicationContext));
        nativeModules.add(new RnSettingRefreshListenerManager(reactApplicationContext));
        // RNNetworkManager comes from another package but is registered here, so it is available
        // whenever this package is added to the React instance.
        nativeModules.add(new RNNetworkManager(reactApplicationContext));
        return nativeModules;
    }
}
