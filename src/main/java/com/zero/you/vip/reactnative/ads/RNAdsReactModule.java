/*
 * Native module that JS calls to check whether an ad is ready and to load and show a banner into a
 * view that was registered by its id. loadAndShowNative reads and checks its parameters on the
 * calling thread, then hands the view work to AdsLoadTask on the main thread. AdsLoadTask and its
 * callback report the result to JS.
 */
package com.zero.you.vip.reactnative.ads;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.ThreadUtils;
import com.zero.you.vip.reactnative.base.ErrorReporter;
import com.zero.you.vip.reactnative.base.ViewRegistry;

import app.ads.provider.AdFacade;
import ad.fullvideo.AdReporter;

public class RNAdsReactModule extends ReactContextBaseJavaModule {
    /**
     * The field is volatile so the double-checked locking in getInstance never hands out a partly
     * built module.
     */
    private static volatile RNAdsReactModule instance = null;
    /**
     * The first caller's context builds the module; the context passed on later calls is ignored.
     */
    public static RNAdsReactModule getInstance(ReactApplicationContext context) {
        if (instance == null) {
            synchronized (RNAdsReactModule.class) {
                if (instance == null) {
                    instance = new RNAdsReactModule(context);
                }
            }
        }
        return instance;
    }

    /**
     * AdsLoadTask reads this tag for its log lines.
     */
    String TAG = "testRN";
    ReactApplicationContext applicationContext = null;
    private RNAdsReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "JLRNAdsReactModule";
    }

    @ReactMethod
    public void isNativeAdsReady(String key, Callback errorHandler){
        ErrorReporter errorReporter = new ErrorReporter(errorHandler);
        WritableMap result = Arguments.createMap();
        result.putBoolean("isReady", AdFacade.isReady(key));
        errorReporter.reportError(null, result);
    }
    /**
     * Null params or an unregistered viewId return without calling the callback. A missing key or
     * wrong type in params throws into the catch, which logs and passes the error to the callback.
     */
    @ReactMethod
    public void loadAndShowNative(ReadableMap params, Callback errorHandler){
        LogUtil.error(TAG, "loadAndShowNative 0");
        ErrorReporter errorReporter = new ErrorReporter(errorHandler);
        if (null == params){
            LogUtil.error(TAG, "loadAndShowNative 0.1");
            return;
        }
        try {
            // Every key is read before any side effect happens, so a missing key or a wrong type
            // throws before the entrance map changes.
            String nativeObjectID = params.getString("nativeObjectID");
            String entrance = params.getString("entrance");
            // viewId
            String viewId = params.getString("viewId");
            // adsType
            String adsType = params.getString("adsType");
            // 广告入口
            String adEntranceFrom = params.getString("adEntranceFrom");
            // timeout
            int timeout = params.getInt("timeout");

            // This entry is stored even when the view lookup below fails and the ad is never
            // loaded.
            AdReporter.getInstance().getEntranceNames().put(entrance, adEntranceFrom);
            // A new holder is made per call. It reaches JS only as the target that AdsLoadTask
            // hands the load timer to.
            AdsObjectHolder objectHolder = new AdsObjectHolder(nativeObjectID);
            ViewRegistry viewRegistry = ViewRegistry.getInstance();
            Object object = viewRegistry.getView(viewId);
            if (null == object){
                LogUtil.error(TAG, "loadAndShowNative 0.2: "+viewId);
                return;
            }
            // A registered view that is not a ViewGroup throws ClassCastException here, and the
            // catch block reports it to the callback.
            ViewGroup viewOwner = (ViewGroup)object;

            // The container is cleared and filled inside the task. Android views must only be
            // changed on the main thread.
            ThreadUtils.runOnMainThread(new AdsLoadTask(this, viewOwner, adsType, entrance, errorReporter, timeout, objectHolder));
        } catch (Throwable e) {
            LogUtil.error(TAG, "loadAndShowNative 5");
            errorReporter.reportError(e, null);
        }
    }
    /**
     * Returns this, so the call can be chained after getInstance.
     */
    public RNAdsReactModule setReactApplicationContext(ReactApplicationContext context) {
        applicationContext = context;
        return this;
    }
}
