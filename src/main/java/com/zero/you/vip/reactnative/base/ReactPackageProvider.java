/*
 * React package that gives React Native the container's view managers and native modules when a
 * React context is set up.
 */
package com.zero.you.vip.reactnative.base;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.zero.you.vip.reactnative.ads.RNAdsReactModule;
import com.zero.you.vip.reactnative.dev.RNDevModule;
import com.zero.you.vip.reactnative.module.AppLifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * 容器的原生模块与视图管理器供应者，供RN绑定时用。
 */
public class ReactPackageProvider implements ReactPackage {
    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        List<ViewManager> viewManagers = new ArrayList<>();
        // Each call builds fresh view manager instances for the given context.
        viewManagers.add(new RNBaseContainerViewManager(reactContext));
        viewManagers.add(new AutoSizeScrollViewManager());
        return viewManagers;
    }

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // The base and ads modules are obtained through getInstance and then handed the current
        // context, and the value setReactApplicationContext returns is what gets added.
        // RNDevModule, LogModule and AppLifecycle are constructed anew on each call.
        modules.add(RNBaseReactModule.getInstance(reactContext).setReactApplicationContext(reactContext));
        modules.add(RNAdsReactModule.getInstance(reactContext).setReactApplicationContext(reactContext));
        modules.add(new RNDevModule(reactContext));
        modules.add(PageStateModule.init(reactContext));
        modules.add(new LogModule(reactContext));
        modules.add(new AppLifecycle(reactContext));
        return modules;
    }
}
