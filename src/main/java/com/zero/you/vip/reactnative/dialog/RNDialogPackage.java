/*
 * Registers the dialog bridge module with React Native and supplies no view managers.
 */
package com.zero.you.vip.reactnative.dialog;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class RNDialogPackage implements ReactPackage {

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        List<ViewManager> viewManagers = new ArrayList<>();
        return viewManagers;
    }

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // The module is a shared instance, and each call stores the given context as the static
        // context that the module's event helpers use.
        modules.add(RNDialogReactModule.getInstance(reactContext).setApplicationContext(reactContext));
        return modules;
    }
}
