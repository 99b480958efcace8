/*
 * React Native module that lets native code notify JavaScript: receiveSettingRefreshMessage emits
 * a SettingRefresh event carrying an empty map through the device event emitter.
 */
package com.zero.you.vip.reactnative.setting;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * @description: react设置页面的设置刷新
 */
public class RnSettingRefreshListenerManager extends ReactContextBaseJavaModule {

    /**
     * Static and set by every constructor call, so events go to the context of the most recently
     * created instance; an instance must exist before an event is emitted, since the field starts
     * out null.
     */
    private static ReactApplicationContext reactApplicationContext;

    public RnSettingRefreshListenerManager(ReactApplicationContext reactContext) {
        super(reactContext);
        reactApplicationContext = reactContext;
    }

    @Override
    @NonNull
    public String getName() {
        return "RnSettingRefreshListenerManager";
    }

    /**
     * Not marked as a ReactMethod, so JavaScript cannot call it; native code calls it, and
     * JavaScript listens for SettingRefresh.
     */
    public void receiveSettingRefreshMessage() {
        WritableMap params = Arguments.createMap();
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("SettingRefresh", params);
    }
}
