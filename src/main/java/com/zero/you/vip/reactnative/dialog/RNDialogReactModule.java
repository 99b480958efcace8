/*
 * Bridges dialog flows between native code and JS under the module name "BcbuyDialogManager".
 * Static helpers push device events to JS through a shared static context that the package sets.
 * Most of them do nothing unless that context has an active instance. React methods called from JS
 * show or dismiss dialogs on the main thread. Native dialogs are resolved through ContextRegistry
 * tokens and DialogTokenManager tokens. When a JS-requested dialog ends, dialogShow sends a
 * "dialogDismiss" event followed by a "dialogFinish" event.
 */
package com.zero.you.vip.reactnative.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;
import com.ralradex.base.common.util.ThreadUtils;
import com.ralradex.base.common.fragment.DelegateFragment;
import com.zero.you.vip.BcBuyApplication;
import com.zero.you.vip.ad.AppUpdateHelper;
import com.zero.you.vip.ad.ObjectStore;
import com.zero.you.vip.ad.OnlineParamsManager;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.bean.PkgUpdateBean;
import com.zero.you.vip.cache.callback.CallbackRegistry;
import com.zero.you.vip.fragments.HomeFragment;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.GoodsApi;
import com.zero.you.vip.net.bean.ChannelInfo;
import com.zero.you.vip.net.bean.TklSearchReqBean;
import com.zero.you.vip.net.bean.jd.ActivityPopup;
import com.zero.you.vip.reactnative.ads.RNAdsReactModule;
import com.zero.you.vip.reactnative.base.ContextRegistry;
import com.zero.you.vip.utils.ActivityUtils;
import com.zero.you.vip.utils.JsonConverter;
import com.zero.you.vip.widget.dialog.InterstitialAdDialog;

import app.ads.provider.AdFacade;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

class RNDialogReactModule extends ReactContextBaseJavaModule {
    /**
     * React methods run off the UI thread, so dialogShow posts its work here because Android
     * dialogs must be built and shown on the main thread.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    static volatile RNDialogReactModule instance;
    /**
     * Static and shared by every static emit helper; until setApplicationContext runs it is null
     * and the helpers that check it send nothing.
     */
    static ReactApplicationContext applicationContext;
    /**
     * Written from JS through isEnableShowGuessGoodsDialog and read by other classes through the
     * static getter.
     */
    private static boolean isGuessLikeDialogEnable;

    public static boolean isGuessLikeDialogEnable() {
        return isGuessLikeDialogEnable;
    }


    /**
     * Writes the static field through the instance and returns this, so RNDialogPackage can chain
     * it after getInstance.
     */
    public RNDialogReactModule setApplicationContext(ReactApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
        return this;
    }


    /**
     * The JSON object becomes the "params" map, and messageId is added inside that map rather than
     * at the top level. Nothing is sent when the context token is null or no instance is active.
     */
    public static void showRNDialog(String appContextToken, String dialogToken, String dialogType, String messageId, JSONObject jo) {
        if (appContextToken != null) {
            if (applicationContext != null && applicationContext.hasActiveCatalystInstance()) {
                WritableMap wc = Arguments.createMap();
                wc.putString("appContextToken", appContextToken);
                wc.putString("dialogToken", dialogToken);
                wc.putString("dialogType", dialogType);
                WritableMap wm = JsonConverter.toWritableMap(jo);
                wm.putString("messageId", messageId);
                wc.putMap("params", wm);
                applicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("showRNDialog", wc);
            }
        }
    }

    /**
     * Same "showRNDialog" event, but the payload carries no "params" key.
     */
    public static void showRNDialog(String appContextToken, String dialogToken, String dialogType) {
        if (appContextToken != null) {
            if (applicationContext != null && applicationContext.hasActiveCatalystInstance()) {
                WritableMap wc = Arguments.createMap();
                wc.putString("appContextToken", appContextToken);
                wc.putString("dialogToken", dialogToken);
                wc.putString("dialogType", dialogType);
                applicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("showRNDialog", wc);
            }
        }
    }

    public static void onPureNativeDialogShow(String appContextToken, String dialogToken) {
        if (appContextToken != null) {
            if (applicationContext != null && applicationContext.hasActiveCatalystInstance()) {
                WritableMap wc = Arguments.createMap();
                wc.putString("appContextToken", appContextToken);
                wc.putString("dialogToken", dialogToken);
                applicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("onPureNativeDialogShow", wc);
            }
        }
    }

    public static void onPureNativeDialogDismiss(String appContextToken, String dialogToken) {
        if (appContextToken != null) {
            if (applicationContext != null && applicationContext.hasActiveCatalystInstance()) {
                WritableMap wc = Arguments.createMap();
                wc.putString("appContextToken", appContextToken);
                wc.putString("dialogToken", dialogToken);
                applicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("onPureNativeDialogDismiss", wc);
            }
        }
    }

    /**
     * The context is turned into a token through ContextRegistry, and the event name is whatever
     * the caller passes. The optional map goes under the singular key "param".
     */
    public static void sendDialogEvent(Context context, String eventName, ReadableMap params) {
        if (context == null || eventName == null)
            return;
        WritableMap wm = Arguments.createMap();
        String appContextToken = ContextRegistry.getInstance().getOrCreateToken(context);
        if (appContextToken == null)
            return;
        wm.putString("appContextToken", appContextToken);
        if (params != null) {
            wm.putMap("param", params);
        }
        if (applicationContext != null && applicationContext.hasActiveCatalystInstance()) {
            applicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, wm);
        }
    }

    /**
     * Delegates to dialogDismiss, which dismisses any native dialog for the token and then echoes
     * the map to JS.
     */
    public void onDialogDismiss(ReadableMap data) {
        dialogDismiss(data);
    }

    /**
     * Sends the dialog token, event name and parameters together as one "nativeDialogEvent".
     */
    public static void sendNativeDialogEvent(String dialogToken, String event, ReadableMap parameters) {
        WritableMap wc = Arguments.createMap();
        wc.putString("dialogToken", dialogToken);
        wc.putString("event", event);
        wc.putMap("params", parameters);
        applicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("nativeDialogEvent", wc);
    }

    /**
     * Sends "removeRuleData" with a null payload.
     */
    public static void removeRuleData() {
        if (applicationContext != null && applicationContext.hasActiveCatalystInstance()) {
            applicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("removeRuleData", null);
        }
    }

    private RNDialogReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }


    /**
     * The first context passed creates the instance; later calls return it and ignore their
     * argument.
     */
    public static RNDialogReactModule getInstance(ReactApplicationContext reactContext) {
        if (instance == null) {
            synchronized (RNAdsReactModule.class) {
                if (instance == null) {
                    instance = new RNDialogReactModule(reactContext);
                }
            }
        }

        return instance;
    }


    @Override
    @NonNull
    public String getName() {
        return "BcbuyDialogManager";
    }

    /**
     * Checks only that the context is set, not that an instance is active.
     */
    public static void anchorProjectManagerInit() {
        if (applicationContext == null) return;
        applicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("AnchorSceneManagerInit", null);
    }

    /**
     * A "channelInfo" map is always sent, and it is empty when the user has no channel info.
     */
    public static void configAnchorProject(Activity activity, String pageName, String appContextToken) {
        if (applicationContext == null) return;

        WritableMap params = Arguments.createMap();
        params.putString("pageName", pageName);
        params.putString("appContextToken", appContextToken);
        ChannelInfo channelInfo = UserManager.getInstance().getUserInfo().getChannelInfo();
        WritableMap channelInfoMap = Arguments.createMap();
        if (channelInfo != null) {
            channelInfoMap.putString("channel", channelInfo.getChannel());
            channelInfoMap.putString("adPageType", channelInfo.getAdPageType());
            channelInfoMap.putString("businessType", channelInfo.getBusinessType());
            channelInfoMap.putString("sellingType", channelInfo.getSellingType());
        }
        params.putMap("channelInfo", channelInfoMap);
        applicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("configAnchorScene", params);
    }

    /**
     * Forwards the name from JS to CallbackRegistry.dispatch.
     */
    @ReactMethod
    public void startNativeDialogFlow(String startName) {
        Log.e("testDialog", startName + " startNativeDialogFlow");
        CallbackRegistry.getInstance().dispatch(startName);
    }

    @ReactMethod
    public void onGraphReady(Callback callback) {

    }

    /**
     * The extra map is sent under the key "parms", spelled as written.
     */
    public static void startDialogTask(String pageId, ReadableMap parms) {
        if (pageId == null) return;
        WritableMap params = Arguments.createMap();
        params.putString("pageId", pageId);
        if (parms != null) {
            params.putMap("parms", parms);
        }
        applicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("startDialogTask", params);
    }

    @ReactMethod
    public void isStartNativeDialogFlow(ReadableMap params) {

    }

    /**
     * The entry point is read from the "entrance" key. The outcome reaches JS through
     * RewardCallbackAdapter, which holds this module and the JS callback.
     */
    @ReactMethod
    public void showRewardVideo(ReadableMap data, Callback callback) {
        String entrance = data.getString("entrance");
        AdFacade.showAd(entrance, new RewardCallbackAdapter(this, callback));
    }

    /**
     * Builds the map that holds only the "isSuccess" flag.
     */
    final WritableMap createRewardCallbackParams(boolean isRewardSuccess) {
        WritableMap clientParam = Arguments.createMap();
        clientParam.putBoolean("isSuccess", isRewardSuccess);

        return clientParam;
    }

    /**
     * Dismisses every live tracked dialog, skipping those that shouldDismissDialog rejects.
     */
    @ReactMethod
    public void closeAllNativeDialog() {
        Log.e("testDialog", "closeAllNativeDialog");
        List<Dialog> dialogs = DialogTokenManager.getInstance().getAllDialogs();
        for (Dialog dialog : dialogs) {
            if (shouldDismissDialog(dialog.getContext())) {
                dialog.dismiss();
            }
        }
    }

    /**
     * A null context gives false. A context with no activity behind it gives true. An activity
     * that is finishing or destroyed gives false, so its dialog is left alone.
     */
    final boolean shouldDismissDialog(@Nullable Context context) {
        if (context == null) return false;
        Activity activity = ActivityUtils.getActivity(context);
        if (activity == null)
            return true;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }

        return true;
    }

    /**
     * Known types answer as callback(null, map). A null type invokes the callback with no
     * arguments, and an unmatched non-null type never invokes it.
     */
    @ReactMethod
    public void getRuleConfigData(String type, Callback callback) {
        if (type == null) {
            if (callback != null)
                callback.invoke();
            return;
        }
        switch (type) {
            case "getNewUserZPData":
                callback.invoke(null, getNewUserZPData());
                break;
            case "getHomePageLayoutData":
                callback.invoke(null, getHomePageLayoutData());
                break;
            // The empty string selects the general user data.
            case "":
                callback.invoke(null, getNormalData());
                break;
        }
    }

    private WritableMap getHomePageLayoutData() {
        WritableMap writableMap = Arguments.createMap();
        // Reads the stored value under this key, which may be null.
        String newUserClientUrl = ObjectStore.getInstance().get("client://home_view?tab=shopping_privilege");
        writableMap.putString("newUserClientUrl", newUserClientUrl);
        return writableMap;
    }

    private WritableMap getNormalData() {
        WritableMap map = Arguments.createMap();
        int openCount = UserManager.getInstance().getOpenTimes();
        String groupId = UserManager.getInstance().getUserInfo().getGroupId();
        // Without a user token the user counts as first-login. With a token, the login count
        // decides, so two logins give false.
        boolean isFirstLogin = true;
        if (!StringUtils.isEmpty(UserManager.getInstance().getToken())) {
            isFirstLogin = BcBuyApplication.getLoginTimes() <= 1;
        }
        map.putInt("startUpTimes", openCount);
        map.putString("groupId", groupId);
        map.putBoolean("isFirstLogin", isFirstLogin);
        map.putString("appVersion", AppUpdateHelper.getVersionName(BcBuyApplication.getInstance()));
        return map;
    }

    private WritableMap getNewUserZPData() {
        WritableMap map = Arguments.createMap();
        // Returns an empty map when home data or its popup list is missing or empty.
        if (HomeFragment.getHomeData() == null || HomeFragment.getHomeData().getPopup() == null || HomeFragment.getHomeData().getPopup().size() < 1)
            return map;
        // Only the first popup is used, cast to ActivityPopup.
        ActivityPopup activityPopup = (ActivityPopup) HomeFragment.getHomeData().getPopup().get(0);
        if (activityPopup == null)
            return map;
        map.putString("redEnvUrl", activityPopup.getActivityUrl());
        map.putString("redEnvUrlText", activityPopup.getBottomText());
        map.putString("redEnvClientUrl", activityPopup.getClientUrl());
        return map;
    }

    @ReactMethod
    public void dialogDismiss(ReadableMap readableMap) {
        // Dismisses the matching native dialog with no callback, then re-emits the whole received
        // map as "dialogDismiss".
        LogUtil.debug("dialogDismiss", readableMap.toString());
        dismissNativeDialog(readableMap.getString("appContextToken"), readableMap.getString("dialogToken"), null);
        if (applicationContext != null) {
            applicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("dialogDismiss", Arguments.makeNativeMap(readableMap.toHashMap()));
        }
    }

    @ReactMethod
    public void dialogShow(ReadableMap readableMap) {
        mMainHandler.post(() -> {
            LogUtil.debug("dialogShowShow", readableMap.toString());
            String appContextToken = readableMap.getString("appContextToken");
            String dialogToken = readableMap.getString("dialogToken");
            String dialogType = readableMap.getString("dialogType");
            ReadableMap params = null;
            // GuessGoodsDialog sends its params as a string, read below.
            if (readableMap.hasKey("params") && readableMap.getType("params") == ReadableType.Map) {
                params = readableMap.getMap("params");
            }

            // The regex must match the whole string, so this selects types that start with
            // "Native_". An unrecognised Native_ type shows nothing and sends no events.
            if (dialogType.matches("Native_(.*)")) {
                if (dialogType.equals("Native_UpdateComponent")) {
                    new PkgUpdateDialogAction().execute(dialogToken, appContextToken, params);
                } else if (dialogType.equals("Native_GuessGoodComponent")) { //猜你喜欢
                    new TklSearchDialogAction().execute(dialogToken, appContextToken, params);
                }
                return;
            }
            // May be null when the token is unknown; each case handles that itself.
            Activity activity = ContextRegistry.getInstance().findActivity(appContextToken);
            switch (dialogType) {
                case "GuessGoodsDialog":
                    // Here the params value is read as a string. Strings containing "FromUri" skip
                    // the search, and every path ends with the dismiss and then the finish event.
                    String tkl = readableMap.getString("params");
                    if (tkl != null && !isInstallAttr(tkl)) {
                        if (activity instanceof FragmentActivity && UserManager.getInstance().ensureUserLoaded()) {
                            searchClipBoard(((FragmentActivity) activity), tkl, (requestCode, resultCode, data) -> {
                                onDialogDismiss(readableMap);
                                dialogFinish(readableMap);
                            });
                        } else {
                            onDialogDismiss(readableMap);
                            dialogFinish(readableMap);
                        }
                    } else {
                        onDialogDismiss(readableMap);
                        dialogFinish(readableMap);
                    }
                    break;
                case "InterstitialAdDialog":
                    // Ads turned off, group "20" or a missing activity skip the interstitial, but both events are still sent.
                    if (activity == null || OnlineParamsManager.getInstance().isAdDisabled()
                            || "20".equals(UserManager.getInstance().getUserInfo().getGroupId())) {
                        onDialogDismiss(readableMap);
                        dialogFinish(readableMap);
                        break;
                    }
                    // A dismiss listener set here is replaced by one set later in
                    // dismissNativeDialog.
                    InterstitialAdDialog interstitialAdDialog = new InterstitialAdDialog(ContextRegistry.getInstance().findActivity(appContextToken));
                    interstitialAdDialog.setOnDismissListener(dialogInterface -> {
                        onDialogDismiss(readableMap);
                        dialogFinish(readableMap);
                    });
                    interstitialAdDialog.show();
                    break;
                case "UpdateDialog":
                    // Any failure while building the bean, including an absent params map or a
                    // missing key, is caught. The catch still sends both events, so JS is not left
                    // waiting.
                    try {
                        PkgUpdateBean pkgUpdateBean = new PkgUpdateBean();
                        pkgUpdateBean.setDesc(params.getString("desc"));
                        pkgUpdateBean.setApkUrl(params.getString("apkUrl"));
                        pkgUpdateBean.setForce(params.getBoolean("force"));
                        pkgUpdateBean.setLoadPageUrl(params.getString("loadPageUrl"));
                        pkgUpdateBean.setNewVersion(params.getString("newVersion"));
                        pkgUpdateBean.setMd5(params.getString("md5"));
                        AppUpdateHelper.checkUpdate(ContextRegistry.getInstance().findContext(appContextToken), true, pkgUpdateBean, false, null, () -> {
                            onDialogDismiss(readableMap);
                            dialogFinish(readableMap);
                        });
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        onDialogDismiss(readableMap);
                        dialogFinish(readableMap);
                    }
                    break;
                default:
                    // Other types go to the generic native path with no callback and isFromJS
                    // false; backgroundPageType defaults to "".
                    showNativeDialogStatic(appContextToken, dialogType, readableMap, dialogToken, readableMap.hasKey("backgroundPageType") ? readableMap.getString("backgroundPageType") : "", null, false);
                    break;
            }
        });
    }

    @ReactMethod
    public void isEnableShowGuessGoodsDialog(boolean isEnable) {
        isGuessLikeDialogEnable = isEnable;
    }

    /**
     * The search runs asynchronously, and ModuleTklSearchCallback receives the activity, the
     * string and the result callback.
     */
    private void searchClipBoard(FragmentActivity activity, String tkl, DelegateFragment.ActivityResultCallback activityResultCallback) {
        GoodsApi goodsApi = RetrofitClient.getInstance().createService(GoodsApi.class);
        TklSearchReqBean tklSearchReqBean = new TklSearchReqBean();
        tklSearchReqBean.setTkl(tkl);
        goodsApi.searchTkl(tklSearchReqBean).enqueue(new ModuleTklSearchCallback(this, activity, activityResultCallback, tkl));
    }

    private boolean isInstallAttr(String tkl) {
        if (tkl != null && tkl.contains("FromUri")) {
            return true;
        }
        return false;
    }

    /**
     * Converts the map and re-emits it unchanged as "dialogFinish".
     */
    @ReactMethod
    public void dialogFinish(ReadableMap params) {
        WritableNativeMap writableNativeMap = Arguments.makeNativeMap(params.toHashMap());
        if (applicationContext != null) {
            LogUtil.debug("==========dialogFinish", params.toString());
            applicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("dialogFinish", writableNativeMap);
        }
    }

    @ReactMethod
    public void showNativeDialog(String appContextToken, String dialogType, ReadableMap params, String dialogToken, String backgroundPageType, Callback callback) {

        // Same path as the default case of dialogShow, but marked as coming from JS and carrying
        // the JS callback.
        showNativeDialogStatic(appContextToken, dialogType, params, dialogToken, backgroundPageType, callback, true);
    }

    /**
     * ShowDialogTask runs on the main thread, so callers on any thread may use this.
     */
    public static void showNativeDialogStatic(String appContextToken, String dialogType, ReadableMap params, String dialogToken, String backgroundPageType, Callback callback, boolean isFromJS) {
        ThreadUtils.runOnMainThread(new ShowDialogTask(callback, appContextToken,
              dialogToken, dialogType, params, backgroundPageType, isFromJS));
    }

    @ReactMethod
    public void dismissNativeDialog(String appContextToken, String dialogToken, Callback callback) {
        // Looking up the token also prunes dialogs that have been collected.
        Dialog dialog = DialogTokenManager.getInstance().getDialogByToken(dialogToken);
        if (dialog != null) {
            // Replaces any earlier dismiss listener, and stays in place even when the activity
            // check below blocks the dismiss.
            dialog.setOnDismissListener(new DismissCallbackListener(this, callback));
            if (shouldDismissDialog(dialog.getContext())) {
                dialog.dismiss();
            }
        } else if (callback != null) {
            // When no dialog matches, the callback gets a JSON string with ErrorMsg
            // "dialogNotFound" as its first argument.
            JSONObject jo = new JSONObject();
            try {
                jo.putOpt("ErrorMsg", "dialogNotFound");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            callback.invoke(jo.toString(), null);
        }
    }
}
