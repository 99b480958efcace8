/*
 * Native module for shared bridge functions. Static methods send events to JS through
 * RCTDeviceEventEmitter, and @ReactMethod methods let JS reach analytics, user data, memory
 * storage, pages and native object holders. The static applicationContext must be set through
 * setReactApplicationContext before any event is sent. Until then, and while no catalyst instance
 * is active, events are dropped, not queued. Webview calls are routed through webviewCache: a call
 * from a BridgeHost is stored under its message id before the event is sent, so
 * webviewUniversialCallBack can send the JS reply to that same host.
 */
package com.zero.you.vip.reactnative.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.ralradex.analytics.Analytics;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.ThreadUtils;
import com.ralradex.base.common.fragment.DelegateFragment;
import com.zero.you.vip.activity.BindTbDialogActivity;
import com.zero.you.vip.ad.DeepLinkRouter;
import com.zero.you.vip.ad.OnlineParamsManager;
import com.zero.you.vip.ad.ThirdAppLinkManager;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.bridge.BridgeHost;
import com.zero.you.vip.bridge.JsBridge;
import com.zero.you.vip.bridge.JsStorageManager;
import com.zero.you.vip.cache.SpUtils;
import com.zero.you.vip.net.bean.HeaderInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * 基础库的manager
 */
class RNBaseReactModule extends ReactContextBaseJavaModule {
    /**
     * The field is volatile for the double-checked locking in getInstance.
     */
    private static volatile RNBaseReactModule instance = null;
    /**
     * Maps a token or message id to its BridgeHost. Weak references keep the cache from holding
     * hosts alive. Every read and write in this class happens inside synchronized(webviewCache).
     */
    private static Map<String, WeakReference<BridgeHost>> webviewCache = new HashMap<>();
    /**
     * Bound to the main looper, so setTimeOut callbacks run on the main thread.
     */
    private Handler mMainHandler;

    /**
     * The caller must hold the webviewCache lock. Keys are collected first and removed afterwards,
     * because removing from the map while its entrySet is being iterated throws
     * ConcurrentModificationException.
     */
    private static void cleanWebviewCache(){
        // 需要清理无用cache
        List<String> removeIdList = new ArrayList<>();
        for (Map.Entry<String, WeakReference<BridgeHost>> entry: webviewCache.entrySet()){
            BridgeHost value = entry.getValue().get();
            if (null == value){
                removeIdList.add(entry.getKey());
            }
        }
        for (String key: removeIdList){
            webviewCache.remove(key);
        }
    }

    /**
     * The first caller's context builds the module; the context passed on later calls is ignored.
     */
    public static RNBaseReactModule getInstance(ReactApplicationContext context) {
        if (instance == null) {
            synchronized (RNBaseReactModule.class) {
                if (instance == null) {
                    instance = new RNBaseReactModule(context);
                }
            }
        }
        return instance;
    }
    /**
     * Static, so the static event methods can reach JS. It is written by the instance method
     * setReactApplicationContext.
     */
    static ReactApplicationContext applicationContext = null;
    private RNBaseReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    @NonNull
    @Override
    public String getName() {
        return "BaseNativeManager";
    }
    /**
     * 通知应用生命周期事件
     * @param isBackground
     */
    public static void onAppLifeStateRecycle(boolean isBackground){
        ReactContext reactContext = applicationContext;
        if (null == reactContext || !reactContext.hasActiveCatalystInstance()){
            return;
        }
        WritableMap result = Arguments.createMap();
        // 发送事件通知
        result.putString("state", isBackground ? "onAppEnterBackground" : "onAppEnterForeground");
        applicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("appStateDidChange", result);
    }

    /**
     * 通知native构造好了自定义view对象
     * @param viewID
     */
    public static void onNativeViewIDPrepared(String viewID){
        ReactContext reactContext = applicationContext;
        if (null == reactContext || !reactContext.hasActiveCatalystInstance()){
            return;
        }
        // 发送事件通知
        applicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("onNativeViewIDPrepared", viewID);
    }

    /**
     * 通知页面生命周期事件
     */
    public static void onPageLifeStateRecycle(Context context, String lifeState){
        ReactContext reactContext = applicationContext;
        if (null == reactContext || !reactContext.hasActiveCatalystInstance()){
            return;
        }
        WritableMap result = Arguments.createMap();
        result.putString("appContextToken",  ContextRegistry.getInstance().findToken(context));
        result.putString("lifeState", lifeState);
        applicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("onPageLifeStateRecycle", result);
    }

    /**
     * 当推送的消息到达客户端时候，需要通过这个接口告知RN端。
     * @param msgId
     * @param msg
     */
    public static void onPushMsgArrived(@Nullable Activity context, @Nullable String msgId, @Nullable String msg){
        ReactContext reactContext = applicationContext;
        if (null == reactContext || !reactContext.hasActiveCatalystInstance()){
            return;
        }
        WritableMap result = Arguments.createMap();

        result.putString("pageId",  ContextRegistry.getInstance().findToken(context));
        result.putString("msgId", msgId);
        result.putString("msg", msg);

        LogUtil.debug("sendMsg TO RN", msg);

        // 发送事件通知
        applicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("onPushMsgArrived", result);
    }
    /**
     * 对RN的接口
     * @param manager
     * @param tokenID
     */
    public static void webviewUniversialCall(BridgeHost manager, String tokenID){
        if (null == manager){
            return;
        }
        if (null == tokenID){
            return;
        }
        synchronized (webviewCache){
            webviewCache.put(tokenID, new WeakReference<>(manager));
            cleanWebviewCache();
        }

    }
    /**
     * 对RN的接口
     * @param messageId
     * @param cmd
     * @param params
     * return
     */
    public static boolean webviewUniversialCall(BridgeHost manager, String messageId, String cmd, String params, int timeout){
        if (null == manager){
            return false;
        }
        if (null == messageId){
            return false;
        }
        synchronized (webviewCache){
            webviewCache.put(messageId, new WeakReference<>(manager));
            cleanWebviewCache();
        }
        WritableMap result = Arguments.createMap();
        String tokenID = ContextRegistry.getInstance().getOrCreateToken(manager.getContext());

        result.putString("messageID", messageId);
        result.putString("cmd", cmd);
        result.putString("paramJsonStr", params);
        result.putInt("timeoutInSeconds", timeout);

        result.putString("appContextToken", tokenID);

        ReactContext reactContext = applicationContext;
        if (null == reactContext || !reactContext.hasActiveCatalystInstance()){
            return false;
        }

        // 发送事件通知
        applicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("onWebviewUniversialCall", result);
        return true;
    }

    /**
     * A null params map logs the event without properties. Any exception, such as a value
     * JSONObject cannot take, is swallowed, so JS never sees a failure.
     */
    @ReactMethod
    public void analyzeLogCustomEvent(String eventName, ReadableMap params) {
        try {
            JSONObject json = null;
            if (null != params){
                Map<String, Object> mapResult = params.toHashMap();
                json = new JSONObject(mapResult);
            }
            if (null == json){
                Analytics.customEvent(eventName);
            }else{
                Analytics.customEvent(eventName, json);
            }
        } catch (Throwable e) {
        }
    }

    @ReactMethod
    public void getDataVer(Callback callback) {
        if (null != callback){
            callback.invoke(null, Long.toString(UserManager.getInstance().getUserInfo().getDataVer()));
        }
    }

    @ReactMethod
    public void setDataVer(String dataVer) {
        if (null == dataVer){
            return;
        }
        try {
            long newVal = Long.parseLong(dataVer);
            UserManager.getInstance().getUserInfo().setDataVer(newVal);
        } catch (Throwable t){

        }
    }

    @ReactMethod
    public void webviewUniversialCallBack(String messageID, String cmd, String paramJsonStr) {
        BridgeHost manager = null;
        synchronized (webviewCache){
            WeakReference<BridgeHost> ref = webviewCache.get(messageID);
            if (null != ref){
                manager = ref.get();
            }
        }
        JsBridge.dispatchNotice(manager, messageID, cmd, paramJsonStr);
    }

    /**
     * A null object or an inactive instance means no event is sent.
     */
    public void callRNOnNativeObjectHolderRelease(ManagedObject object){
        if (null != object){
            ReactContext reactContext = applicationContext;
            if (null != reactContext && reactContext.hasActiveCatalystInstance()){
                applicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("onNativeObjectHolderRelease", object.buildParams());
            }
        }
    }

    @ReactMethod
    public void saveToWebviewLocalMemory(String key, ReadableMap value) {
        if (null == value){
            return;
        }
        Map<String, Object> mapResult = value.toHashMap();
        JSONObject json = new JSONObject(mapResult);
        JsBridge.saveLocalMemory(key, json);
    }

    @ReactMethod
    public void getFromMemory(String key, Promise promise) {
        Object jsonObject = JsStorageManager.INSTANCE.get(key);
        if (null == jsonObject){
            promise.resolve(null);
            return;
        }
        String jsonString = gson.toJson(jsonObject);
        promise.resolve(jsonString);
    }

    @ReactMethod
    public void setToMemory(String key, ReadableMap value, Promise promise) {
        LogUtil.debug("BaseNativeManager setToMemory ", value.toString());
        if (value.hasKey("value") == false){
            promise.resolve(null);
            return;
        }
        JsStorageManager.INSTANCE.put2(key, value.getDynamic("value"));
        promise.resolve(null);
    }

    @ReactMethod
    public void bindTb(String token, Promise promise) {
        if (!UserManager.getInstance().ensureUserLoaded() || UserManager.getInstance().hasTbUid()) {
            promise.resolve(0);
            return;
        }
        Context context = ContextRegistry.getInstance().findContext(token);
        if (context instanceof FragmentActivity) {
            Intent intent = new Intent(context, BindTbDialogActivity.class);
            DelegateFragment.startForResult((FragmentActivity) context, intent, (requestCode, resultCode, data) -> {
                if (UserManager.getInstance().ensureUserLoaded() && UserManager.getInstance().hasTbUid()) {
                    promise.resolve(0);
                } else {
                    promise.resolve(10000);
                }
            });
            return;
        }
        promise.resolve(40000);
    }

    @ReactMethod
    public void getOnlineParam(Callback errorHandler) {
        ErrorReporter errorReporter = new ErrorReporter(errorHandler);
        Map<String, Object> params = new HashMap<>();
        try {
            Map<String, Object> config = OnlineParamsManager.getInstance().getConfigParams();
            Map<String, Object> decryptedParams = OnlineParamsManager.getInstance().getDecryptedParams();
            params.put("commonConfig", config);
            params.put("userTokenConfig", decryptedParams);
            errorReporter.reportError(null, Arguments.makeNativeMap(params));
        } catch (Throwable e) {
            errorReporter.reportError(e, null);
        }
    }

    @ReactMethod
    public void toast(String token, String msg) {
        ThreadUtils.runOnMainThread(new ShowToastRunnable(this, token, msg));
    }

    @ReactMethod
    public void releaseNativeObjectHolder(String holderID) {
        if (null == holderID){
            return;
        }
        ManagedObject objectHolder = null;
        try {
            objectHolder = ObjectRegistry.getInstance().removeObject(holderID);
        }catch (Throwable e){

        }

        callRNOnNativeObjectHolderRelease(objectHolder);

    }

    @ReactMethod
    public void sendCmdToNativeObjectHolder(String holderID, String cmd, ReadableMap params, Callback errorHandler) {
        ManagedObject objectHolder = ObjectRegistry.getInstance().findObject(holderID);
        if (null != objectHolder){
            objectHolder.invoke(cmd, params, new ErrorReporter(errorHandler));
        }
    }

    @ReactMethod
    public void quitePage(String token) {
        ThreadUtils.runOnMainThread(new FinishActivityRunnable(this, token));
    }

    @ReactMethod
    public void getEnvironmentInfoJSON(Callback errorHandler) {
        String json = HeaderInfo.getInstance().toJson();
        errorHandler.invoke(null, json);
    }

    @ReactMethod
    public void getBooleanFromLocal(String key, Promise promise) {
        promise.resolve(SpUtils.getBoolean(applicationContext, key, false));
    }

    @ReactMethod
    public void jumpApplink(String token, String http) {
        Context currentContext = ContextRegistry.getInstance().findContext(token);
        if (null != currentContext) {
            DeepLinkRouter.getInstance().openLink(currentContext, http);
        }
    }

    @ReactMethod
    public void jumpThirdLink(String token, String http, Callback callback) {
        Context currentContext = ContextRegistry.getInstance().findContext(token);
        if (currentContext instanceof Activity) {
            ThirdAppLinkManager.getInstance().handleThirdLink(
                    (Activity) currentContext, Uri.parse(http), i -> {
                        callback.invoke(i);
                        return Unit.INSTANCE;
                    });
        } else {
            callback.invoke(40000);
        }
    }
    @ReactMethod
    public void initRNFinish(){
        WritableMap result = Arguments.createMap();
        result.putString("appContextToken", RNBaseManager.getInstance().applicationToken);
        // 发送事件通知
        ReactContext reactContext = applicationContext;
        if (null != reactContext && reactContext.hasActiveCatalystInstance()){
            applicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("onAndroidApplicationContextTokenGet", result);
        }
    }
    /**
     * @param names
     */
    @ReactMethod
    public void onRNSupportedUniversialCMD(ReadableArray names){
        if (null == names){
            return;
        }
        ArrayList<Object> source = names.toArrayList();
        List<String> result = new ArrayList<>();
        for (Object one: source){
            if (one instanceof String){
                result.add((String) one);
            }
        }
        JsBridge.setRnCommands(result);
    }

    /**
     * Shared by getFromMemory to serialize stored objects.
     */
    Gson gson = new Gson();

    @ReactMethod
    public void setTimeOut(double msec, Callback callback){
        mMainHandler.postDelayed(callback::invoke, (long) msec);
    }

    /**
     * Writes the static field that every event method checks, and returns this for chaining.
     */
    public RNBaseReactModule setReactApplicationContext(ReactApplicationContext context) {
        applicationContext = context;
        return this;
    }
}
