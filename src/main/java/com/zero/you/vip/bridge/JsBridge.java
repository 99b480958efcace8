/*
 * Receives JavaScript calls from a WebView through one @JavascriptInterface entry point,
 * universialCall. Commands listed in the static rnCommands go to RNBaseManager; all others are
 * matched by name to native features: user and device info, status bar, ad and reward dialogs,
 * navigation and deep links, goods pages, third-party apps, a key-value store, location, image
 * saving, WeChat, calendar and purchase tracking. Replies go through dispatch, which posts a
 * DispatchResultRunnable on the main looper with the callback id, an optional ErrorResult and an
 * optional ResultBuilder; buildCallbackScript shapes such replies into a
 * BlackCowBuyNativeReceiver.universialCallBack call. The entry point runs on the WebView's bridge
 * thread, so work on views, dialogs or activities is posted to the main thread. Static helpers let
 * native code push onNativeNotice scripts to a host and seed or clear the store that JS reads.
 */
package com.zero.you.vip.bridge;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brett.wechatlib.utils.WeChatConfig;
import com.google.gson.Gson;
import com.ralradex.analytics.Analytics;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.utils.ScreenUtils;
import com.ralradex.base.common.util.SharedPrefs;
import com.ralradex.base.common.util.StringUtils;
import com.ralradex.base.common.util.ThreadUtils;
import com.ralradex.base.common.fragment.DelegateFragment;
import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.activity.NewBaseGoodsDetailsActivity;
import com.zero.you.vip.ad.AppUpdateHelper;
import com.zero.you.vip.ad.DeepLinkRouter;
import com.zero.you.vip.ad.ObjectStore;
import com.zero.you.vip.ad.OnlineTimer;
import com.zero.you.vip.ad.SessionReset;
import com.zero.you.vip.ad.ThirdAppLinkManager;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.bean.JsCalendarEventParams;
import com.zero.you.vip.bean.WebPurchaseResult;
import com.zero.you.vip.bean.js.JumpWechatMiniProgramParams;
import com.zero.you.vip.bridge.dispatch.JsCallDispatcher;
import com.zero.you.vip.fragments.BaseWebViewFragment;
import com.zero.you.vip.login.LoginActivity;
import com.zero.you.vip.net.bean.HeaderInfo;
import com.zero.you.vip.reactnative.base.RNBaseManager;
import com.zero.you.vip.reactnative.dialog.NativeDialogBridge;
import com.zero.you.vip.state.WebSizeChangeEvent;
import com.zero.you.vip.step.StepCounter;
import com.zero.you.vip.utils.ActivityUtils;
import com.zero.you.vip.utils.AppUtils;
import com.zero.you.vip.utils.CalendarUtils;
import com.zero.you.vip.utils.ImageSaver;
import com.zero.you.vip.utils.LocationUtils;
import com.zero.you.vip.utils.StatusBarHelper;
import com.zero.you.vip.wechat.AuthManager;
import com.zero.you.vip.widget.dialog.CommentDialog;
import com.zero.you.vip.widget.dialog.InterstitialAdDialog;
import com.zero.you.vip.widget.dialog.MyRewardsDialog;
import com.zero.you.vip.widget.widget.DesktopWidgetProvider;

import ad.fullvideo.AdReporter;

import app.ads.callback.ActionCallback;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one BridgeHost; the helper Runnables and listeners below receive this
 * instance so they can reply through dispatch or reach webHost after the call has returned.
 */
public class JsBridge {

    /**
     * Host of the WebView; its context is used for resources, preferences and dialogs, and is
     * unwrapped by getHostContext wherever an Activity is needed.
     */
    BridgeHost webHost;
    /**
     * Dispatcher passed in by the creator; it is kept here, but no method in this class calls it.
     */
    JsCallDispatcher host;

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread even though
     * universialCall is entered on a background thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Exposes dispatch as a JsCallDispatcher.Replyer, so code that receives this listener replies
     * through the same main-thread path as the bridge itself.
     */
    JsCallDispatcher.Replyer listener = this::dispatch;
    /**
     * Shared by jumpWechatMiniProgram and addCalendarEvent to map JSON parameters onto bean
     * classes; the purchase methods create their own local Gson instead.
     */
    private Gson gson = new Gson();

    /**
     * Every reply funnels through here. The result is not delivered inline: it is posted to the
     * main handler, so JS receives it after universialCall has returned, and replies keep the
     * order in which they were posted.
     */
    void dispatch(String callbackId, ErrorResult error, ResultBuilder builder) {
        mainHandler.post(new DispatchResultRunnable(this, callbackId, error, builder));
    }

    /**
     * Only stores both references; nothing is registered or shown until JS calls universialCall.
     */
    public JsBridge(BridgeHost webHost, JsCallDispatcher host) {
        this.webHost = webHost;
        this.host = host;
    }

    /**
     * Static, so one list is shared by all bridge instances in the process; until setRnCommands is
     * given a list, no command is routed to React Native.
     */
    private static List<String> rnCommands;

    /**
     * A null argument is ignored, so the previous list stays in force; pass an empty list to stop
     * routing.
     */
    public static void setRnCommands(List<String> rnCommands) {
        if (rnCommands != null)
            JsBridge.rnCommands = rnCommands;
    }

    /**
     * Entry point for every JS call. callbackId identifies the JS promise to settle, programId is
     * the command name and params is a JSON string. A branch that ends with return skips the
     * listener notification at the end; a branch that ends with break falls through to it.
     */
    @JavascriptInterface
    public void universialCall(String callbackId, String programId, String params, int requestId) {

        LogUtil.debug("JavaScriptBridge", String.format("JS call native: \n cmd: %s \n params: %s", programId, params));

        // The React Native route is checked first, so a name in rnCommands is handled there even
        // when it also matches a native case below. If webviewCallWithArgs reports failure, JS
        // gets CALL_RN_FAIL.
        if (rnCommands != null && rnCommands.contains(programId)) {
            boolean success = RNBaseManager.getInstance().webviewCallWithArgs(webHost, callbackId, programId, params, requestId);
            if (!success) {
                dispatch(callbackId, null, new ResultBuilder(ResultCode.CALL_RN_FAIL));
            }
            return;
        }

        switch (programId) {
            case "getClientUserInfo": {
                // Without a loaded user the call fails with PARAMS_REEOR and returns early, so no
                // listener notification follows.
                if (!UserManager.getInstance().isUserLoaded()) {
                    dispatch(callbackId, null, new ResultBuilder(ResultCode.PARAMS_REEOR));
                    return;
                }
                ResultBuilder result = new ResultBuilder();
                result.putParam("clientUserId", UserManager.getInstance().getUid());
                result.putParam("clientToken", UserManager.getInstance().getToken());
                result.putParam("phone", UserManager.getInstance().getPhone2());
                result.putParam("rightActive", UserManager.getInstance().isVipGroup());
                dispatch(callbackId, null, result);
                break;
            }

            // Going back touches the WebView, so it is posted to the main thread; no reply is
            // dispatched from this branch.
            case "rollbackWebview":
            {
                mainHandler.post(new GoBackRunnable(JsBridge.this));
                break;
            }

            case "getDeviceInfo": {
                ResultBuilder result = new ResultBuilder();
                // Version values use the raw host context, while the screen size uses
                // getHostContext so that a MutableContextWrapper is unwrapped first.
                result.putParam("appVersionName", AppUpdateHelper.getVersionName(webHost.getContext()));
                result.putParam("appVersionCode", AppUpdateHelper.getVersionCode(webHost.getContext()));
                result.putParam("platform", "android");
                result.putParam("xci", HeaderInfo.getInstance().toJson());
                result.putParam("deviceWidth", ScreenUtils.getScreenWidth(getHostContext(webHost)));
                result.putParam("deviceHeight", ScreenUtils.getScreenHeight(getHostContext(webHost)));
                dispatch(callbackId, null, result);
                break;
            }
            // Finishing the activity is posted to the main handler; this branch sends no reply of
            // its own.
            case "closeWebview":
            {
                mainHandler.post(new FinishActivityRunnable(JsBridge.this));
                break;
            }

            case "getStatusBarHeight": {
                int statusBarHeight = StatusBarHelper.getStatusBarHeight(webHost.getContext());
                ResultBuilder result = new ResultBuilder();
                result.putParam("statusBarHeight", statusBarHeight);
                dispatch(callbackId, null, result);
                break;
            }

            // Status bar colour and text style change the window, so both are posted to the main
            // thread with the raw params string; no reply is dispatched here.
            case "setStatusBarColor": {
                mainHandler.post(new SetStatusBarColorRunnable(JsBridge.this, params));
                break;
            }

            case "setStatusBarTitleColor": {
                mainHandler.post(new SetStatusBarDarkRunnable(JsBridge.this, params));
                break;
            }
            case "hideStatusBar": {
                mainHandler.post(new SetStatusBarLightRunnable(JsBridge.this));
                break;
            }
            // adsType and entrance are required, and a missing one throws JSONException and yields
            // a PARAMS_REEOR error; adEntranceFrom is optional and becomes an empty string.
            case "triggerAds": {
                try {
                    JSONObject jsonObject = new JSONObject(params);

                    String adsType = jsonObject.getString("adsType");
                    String adEntrance = jsonObject.getString("entrance");
                    String adEntranceFrom = jsonObject.optString("adEntranceFrom");
                    // The entrance-to-source mapping is recorded in AdReporter before the entrance
                    // is created, so reports made later for that entrance can find its source.
                    AdReporter.getInstance().getEntranceNames().put(adEntrance, adEntranceFrom);

                    ResultCode code = ResultCode.SUCCESS;
                    // The unit id created here is returned to JS as id; a later showAds call
                    // passes it back, where getEntranceType resolves it.
                    String adUnitId = AdEntranceManager.getInstance().createEntrance(adEntrance, adsType);

                    ResultBuilder result = new ResultBuilder(code);
                    result.putParam("id", adUnitId);
                    result.putParam("adsType", adsType);
                    result.putParam("entrance", adEntrance);

                    dispatch(callbackId, null, result);

                } catch (JSONException e) {
                    e.printStackTrace();
                    dispatch(callbackId, new ErrorResult(ResultCode.PARAMS_REEOR, programId, e.getMessage()), null);
                }

                break;
            }
            // Only url is required. title, back, x5 and openAllPage default to an empty string
            // when absent or JSON null.
            case "openFullScence": {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String url = jsonObject.getString("url");

                    String title = "";
                    if (!jsonObject.isNull("title")) {
                        title = jsonObject.getString("title");
                    }

                    String back = "";
                    if (!jsonObject.isNull("back")) {
                        back = jsonObject.getString("back");
                    }

                    String x5 = "";
                    if (!jsonObject.isNull("x5")) {
                        x5 = jsonObject.getString("x5");
                    }

                    String isOpenAllPCPAGE = "";
                    if (!jsonObject.isNull("openAllPage")) {
                        isOpenAllPCPAGE = jsonObject.getString("openAllPage");
                    }

                    ResultCode code = ResultCode.SUCCESS;
                    // Success is replied before the page is started, so JS is answered even if
                    // starting the activity fails.
                    dispatch(callbackId, null, new ResultBuilder(code));

                    // BaseWebViewActivity.start takes openAllPage before back and x5 last, which
                    // differs from the order in which the fields are read above.
                    BaseWebViewActivity.start(url, title, isOpenAllPCPAGE, back, getHostContext(webHost), x5);
                } catch (JSONException e) {
                    e.printStackTrace();
                    dispatch(callbackId, new ErrorResult(ResultCode.PARAMS_REEOR, programId, e.getMessage()), null);
                }
                break;
            }

            // Starts LoginActivity through launchExpired and then replies success at once, without
            // waiting for the login result.
            case "refreshUserInfo": {
                ResultCode code = ResultCode.SUCCESS;
                LoginActivity.launchExpired(getHostContext(webHost), true);
                dispatch(callbackId, null, new ResultBuilder(code));
                break;
            }

            case "showAdsDialog": {
                showAdsDialog(callbackId, params);
                break;
            }

            case "showNewUserDilaog": {
                showNewUserDialog(callbackId, params);
                break;
            }
            // Fields are read with optStringValue, so missing keys become empty strings; only
            // malformed JSON reaches the catch, and then no reply is dispatched from this branch.
            case "showNewcomerRewardDialog": {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String dialogTitle = optStringValue(jsonObject, "title");
                    String dialogContent = optStringValue(jsonObject, "content");
                    String dialogBtn = optStringValue(jsonObject, "commitBtn");
                    String adUnidId = optStringValue(jsonObject, "entrance");
                    String coinStr = optStringValue(jsonObject, "reward");
                    String adEntranceFrom = optStringValue(jsonObject, "adEntranceFrom");
                    AdReporter.getInstance().getEntranceNames().put(adUnidId, adEntranceFrom);
                    // The dialog is shown on the main thread, and ShowCoinDialogRunnable receives
                    // callbackId, so any reply comes from that runnable rather than from this
                    // branch.
                    ThreadUtils.runOnMainThread(new ShowCoinDialogRunnable(JsBridge.this, dialogContent, coinStr, dialogTitle, dialogBtn, adUnidId, callbackId));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            }
            // Same pattern as the newcomer dialog, but with left and right button labels; the
            // reply is left to ShowRedBagDialogRunnable.
            case "showAdsDialogWithTwoBtn": {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String dialogTitle = optStringValue(jsonObject, "title");
                    String dialogContent = optStringValue(jsonObject, "content");
                    String dialogLeftBtn = optStringValue(jsonObject, "leftBtn");
                    String adUnidId = optStringValue(jsonObject, "entrance");
                    String dialogRightBtn = optStringValue(jsonObject, "rightBtn");
                    String adEntranceFrom = optStringValue(jsonObject, "adEntranceFrom");
                    AdReporter.getInstance().getEntranceNames().put(adUnidId, adEntranceFrom);
                    ThreadUtils.runOnMainThread(new ShowRedBagDialogRunnable(JsBridge.this, dialogContent, dialogTitle, dialogLeftBtn, dialogRightBtn, adUnidId, callbackId));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            // The subtitle key is passed on as the tag argument of ShowFloatCoinDialogRunnable,
            // which also owns the reply.
            case "showFloatCoinDialog": {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String title = optStringValue(jsonObject, "title");
                    String content = optStringValue(jsonObject, "content");
                    String tag = optStringValue(jsonObject, "subtitle");
                    String adUnidId = optStringValue(jsonObject, "entrance");
                    String btnText = optStringValue(jsonObject, "commitBtn");
                    String adEntranceFrom = optStringValue(jsonObject, "adEntranceFrom");
                    AdReporter.getInstance().getEntranceNames().put(adUnidId, adEntranceFrom);
                    ThreadUtils.runOnMainThread(new ShowFloatCoinDialogRunnable(JsBridge.this, content, title, tag, btnText, adUnidId, callbackId));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            // Reads a stored value from SharedPrefs keyed by adNetworkRitId and returns it as a
            // string, "0" when nothing was stored; for example an unseen id yields rewardVideoEcpm
            // "0".
            case "getRewardVideoEcpm":
                try {
                    ResultCode code = ResultCode.SUCCESS;
                    JSONObject jsonObject = new JSONObject(params);
                    String adNetworkRitId = optStringValue(jsonObject, "adNetworkRitId");
                    String retStr = SharedPrefs.getString(webHost.getContext(), adNetworkRitId, "0");
                    ResultBuilder result = new ResultBuilder(code);
                    result.putParam("rewardVideoEcpm", retStr);
                    dispatch(callbackId, null, result);
                    LogUtil.error("JavaScriptBridge", "获取到的adNetworkRitId为:" + adNetworkRitId + ",ecpm为:" + retStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Only the entrance mapping is recorded from params; ShowRewardAdRunnable gets just
            // the callback id and is left to reply.
            case "showInterstitialAd": {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String adUnidId = optStringValue(jsonObject, "entrance");
                    String adEntranceFrom = optStringValue(jsonObject, "adEntranceFrom");
                    AdReporter.getInstance().getEntranceNames().put(adUnidId, adEntranceFrom);
                    ThreadUtils.runOnMainThread(new ShowRewardAdRunnable(JsBridge.this, callbackId));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case "getOnlineTime": {
                ResultCode code = ResultCode.SUCCESS;
                // The value is whatever OnlineTimer.loadOnlineTime returns, sent as a number under
                // onlineTime.
                long time = OnlineTimer.getInstance().loadOnlineTime();
                ResultBuilder result = new ResultBuilder(code);
                result.putParam("onlineTime", time);
                dispatch(callbackId, null, result);
                LogUtil.error("TAG_SDK", "在线时长:" + time + "=============");
                break;
            }
            case "getDeviceStepCount": {
                ResultCode code = ResultCode.SUCCESS;
                ResultBuilder result = new ResultBuilder(code);
                result.putParam("puid", AppUpdateHelper.getPuid(webHost.getContext()));
                // The step count is sent as a string, while the puid comes from AppUpdateHelper
                // for the raw host context.
                result.putParam("stepCount", String.valueOf(StepCounter.getInstance().getSteps()));;
                dispatch(callbackId, null, result);
                break;
            }
            case "showAds": {
                showAds(callbackId, programId, params);
                break;
            }
            // Order matters: the user group is reset and a fresh user fetch is started before the
            // activation event is posted, then JS gets an empty success and an analytics event is
            // logged.
            case "onActivatedCard": {
                UserManager.getInstance().setDefaultGroup();
                UserManager.getInstance().fetchUser(null);
                BaseWebViewFragment.postVipActivateEvent();
                dispatch(callbackId, null, new ResultBuilder());
                Analytics.customEvent("on_vip_active");
                break;
            }
            // Restarts the app to its main screen through SessionReset; no reply is dispatched,
            // since the session is being torn down.
            case "startVipJourney": {
                startVipJourney();
                break;
            }

            case "onSizeChange": {
                notifySizeChange(callbackId, params);
                break;
            }

            // Binding needs a FragmentActivity and a resumed state, so it is delegated; unbinding
            // uses the raw host context and replies through AuthResultListener.
            case "bindWechatAccount": {
                requestWechatBind(callbackId);
                break;
            }
            case "unbindWechatAccount": {
                unbindWechatListener(webHost.getContext(), new AuthResultListener(this, callbackId));
                break;
            }
            // key and value are both required; value keeps its JSON type (string, number, boolean,
            // object or array) when stored.
            case "saveToLocalMemory": {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String key = jsonObject.getString("key");
                    Object result = jsonObject.get("value");
                    LogUtil.error("setFromLocalMemory", "key is:"+key + ",value:"+ result);
                    if (key == null) return;
                    JsStorageManager.INSTANCE.put2(key, result);
                    dispatch(callbackId, null, new ResultBuilder(ResultCode.SUCCESS));
                } catch (JSONException e) {
                    e.printStackTrace();
                    dispatch(callbackId, new ErrorResult(ResultCode.PARAMS_REEOR, programId, e.getMessage()), null);
                }
                break;
            }

            // Only a stored non-null value produces SUCCESS with that value, and that path returns
            // early. A missing key, malformed params or an absent entry all end in PARAMS_REEOR.
            case "getFromLocalMemory": {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String key = jsonObject.getString("key");
                    if (key != null) {
                        Object result = JsStorageManager.INSTANCE.get(key);
                        LogUtil.error("getFromLocalMemory", "key is:"+key + ",value:"+ result);
                        if (result != null) {
                            ResultBuilder success = new ResultBuilder(ResultCode.SUCCESS);
                            success.putParam("value", result);
                            dispatch(callbackId, null, success);
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                dispatch(callbackId, null, new ResultBuilder(ResultCode.PARAMS_REEOR));
                break;
            }
            case "getCurrentPosition": {
                // Location permission and callbacks need a FragmentActivity; any other host
                // context fails at once with SDK_INTERNAL_ERROR.
                if (getHostContext(webHost) instanceof FragmentActivity) {
                    // on the main thread, whose looper the location request and its timeout need
                    ThreadUtils.runOnMainThread(() -> LocationUtils.requestLocation((FragmentActivity) getHostContext(webHost), new LocationResultListener(JsBridge.this, callbackId), 3000L));
                } else {
                    dispatch(callbackId, null, new ResultBuilder(ResultCode.SDK_INTERNAL_ERROR));
                    return;
                }
                break;
            }
            // params: {id, platform: 'jd' | 'pdd' | 'tb', layout, activityId (tb only)}
            case "openGoodsDetail": {
                // id and platform are required. An unknown platform value leaves the inner switch
                // without returning and ends in PARAMS_REEOR.
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String goodsId = jsonObject.getString("id");
                    String platform = jsonObject.getString("platform");
                    String layout = "";
                    if (!jsonObject.isNull("layout")) {
                        layout = jsonObject.getString("layout");
                    }
                    if (goodsId != null && platform != null) {
                        switch (platform) {
                            // For tb the reply is deferred to GoodsStatusCallback, which receives
                            // the goods status from the details screen; activityId stays null when
                            // absent.
                            case "tb":
                                String activityId = null;
                                if (!jsonObject.isNull("activityId")) {
                                    activityId = jsonObject.getString("activityId");
                                }
                                FragmentActivity activity = ActivityUtils.getFragmentActivity(getHostContext(webHost));
                                if (activity != null) {
                                    NewBaseGoodsDetailsActivity.launchWithListener(activity, "tb", goodsId, new GoodsStatusCallback(this, callbackId), activityId);
                                } else {
                                    dispatch(callbackId, null, new ResultBuilder(ResultCode.SDK_INTERNAL_ERROR));
                                }
                                return;
                            // pdd and jd open the details screen without a listener, and reply
                            // immediately with goodsStatus "normal".
                            case "pdd":
                                NewBaseGoodsDetailsActivity.launch(getHostContext(webHost), goodsId, "pdd");
                                ResultBuilder result = new ResultBuilder(ResultCode.SUCCESS);
                                result.putParam("goodsStatus", "normal");
                                dispatch(callbackId, null, result);
                                return;
                            case "jd":
                                NewBaseGoodsDetailsActivity.launch(getHostContext(webHost), goodsId, "jd");
                                result = new ResultBuilder(ResultCode.SUCCESS);
                                result.putParam("goodsStatus", "normal");
                                dispatch(callbackId, null, result);
                                return;
                        }
                    } else {
                        dispatch(callbackId, null, new ResultBuilder(ResultCode.PARAMS_REEOR));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dispatch(callbackId, null, new ResultBuilder(ResultCode.PARAMS_REEOR));
                break;
            }

            //{type:'url',content:'http.......jpg'} or {type:'base64',content:'/9jdhahderjgf'}
            case "savePic": {
                savePic(callbackId, programId, params);
                break;
            }
            // A missing isSuccess reads as false through optBoolean, so it yields PARAMS_REEOR. On
            // true the success reply is posted before the host is finished, and both go to the
            // main handler in that order.
            case "setBindTaobaoResult": {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    boolean tbSuccess = jsonObject.optBoolean("isSuccess");
                    if (tbSuccess) {
                        dispatch(callbackId, null, new ResultBuilder(ResultCode.SUCCESS));
                        mainHandler.post(new FinishHostRunnable(JsBridge.this));
                    } else {
                        dispatch(callbackId, null, new ResultBuilder(ResultCode.PARAMS_REEOR));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            // optString returns an empty string for missing keys, so the equals check below cannot
            // hit null. Three routes are tried in order: a cached URL for one specific protocol,
            // DeepLinkRouter.openLink, then openWithTab with page and detail. The first that
            // succeeds replies, otherwise PARAMS_REEOR.
            case "appLink": {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String pageName = jsonObject.optString("page");
                    String detail = jsonObject.optString("detail");
                    String newProtocol = jsonObject.optString("url");
                    // This route applies only when ObjectStore holds a non-empty URL for that
                    // exact protocol string; that stored URL is then opened in BaseWebViewActivity
                    // instead of routing the link.
                    if (newProtocol.equals("client://home_view?tab=shopping_privilege") && !StringUtils.isEmpty(ObjectStore.getInstance().get(newProtocol))) {
                        BaseWebViewActivity.start(getHostContext(webHost), ObjectStore.getInstance().get(newProtocol));
                        dispatch(callbackId, null, new ResultBuilder());
                        return;
                    }
                    if (!StringUtils.isEmpty(newProtocol) && DeepLinkRouter.getInstance().openLink(getHostContext(webHost), newProtocol)) {
                        dispatch(callbackId, null, new ResultBuilder());
                        return;
                    }
                    if (!StringUtils.isEmpty(pageName) && DeepLinkRouter.getInstance().openWithTab(getHostContext(webHost), pageName, detail)) {
                        dispatch(callbackId, null, new ResultBuilder());
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dispatch(callbackId, null, new ResultBuilder(ResultCode.PARAMS_REEOR));
                break;
            }
            case "openThirdApp": {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String platform = optStringValue(jsonObject, "platform");
                    String openUrl = optStringValue(jsonObject, "url");
                    String promoPosition = optStringValue(jsonObject, "promoPosition");
                    // Both platform and url are needed; an absent key reads as empty through
                    // optStringValue and fails here with PARAMS_REEOR.
                    if (StringUtils.isEmpty(platform) || StringUtils.isEmpty(openUrl)) {
                        dispatch(callbackId, null, new ResultBuilder(ResultCode.PARAMS_REEOR));
                        return;
                    }
                    Context context = getHostContext(webHost);
                    switch (platform) {
                        case "tb":
                            if (context instanceof Activity) {
                                ThirdAppLinkManager.getInstance().openTbUrl((Activity) context, openUrl);
                                // The success reply is held back 3000 ms through
                                // postDelayedResult, so JS hears back after the other app has had
                                // time to open.
                                postDelayedResult(callbackId, null, new ResultBuilder(), 3000);
                                return;
                            }
                            // without an Activity the link is opened like a jd one
                        case "jd":
                            ThirdAppLinkManager.getInstance().openJdUrl(context, openUrl, promoPosition);
                            postDelayedResult(callbackId, null, new ResultBuilder(), 3000);
                            return;
                        case "pdd":
                            ThirdAppLinkManager.getInstance().openPddUrl(context, openUrl, promoPosition);
                            postDelayedResult(callbackId, null, new ResultBuilder(), 3000);
                            return;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dispatch(callbackId, null, new ResultBuilder(ResultCode.PARAMS_REEOR));
                    return;
                }
                // Reached only when platform matches none of the cases; it replies
                // SDK_INTERNAL_ERROR instead of PARAMS_REEOR.
                dispatch(callbackId, null, new ResultBuilder(ResultCode.SDK_INTERNAL_ERROR));
                break;
            }
            case "analysisCustomLog": {
                analysisCustomLog(callbackId, params);
                break;
            }
            case "finishPurchase": {
                finishPurchase(callbackId, params);
                break;
            }
            case "startPurchase": {
                startPurchase(callbackId, params);
                break;

            }
            // These two commands are only logged; no reply is dispatched, but the listener
            // notification below still runs.
            case "appendGoodList": {
                LogUtil.error("appendGoodList 方法被调用了");
                break;
            }
            case "setWebviewLockToTopAble": {
                LogUtil.error("setWebviewLockToTopAble 方法被调用了");
                break;
            }
            // The rating dialog is queued on the main thread, but success is replied right away,
            // before it is shown or answered.
            case "showScoreDialog": {
                ThreadUtils.runOnMainThread(() -> CommentDialog.showRatingIfNeeded(getHostContext(webHost)));
                sendSuccess(callbackId);
                break;
            }

            case "addAppWidget": {
                // The pin request is made from this calling thread with the unwrapped context, and
                // success is replied without waiting for the user's choice.
                DesktopWidgetProvider.requestPin(getHostContext(webHost));
                sendSuccess(callbackId);
                break;
            }

            case "openTurnGoods": {
                // Here the reply is sent inside the main-thread task, after show() has been
                // called.
                ThreadUtils.runOnMainThread(()-> {
                    new MyRewardsDialog(getHostContext(webHost)).show();
                    sendSuccess(callbackId);
                });
                break;
            }

            case "addCalendarEvent": {
                addCalendarEvent(callbackId, params);
                break;
            }

            case "jumpToWechatMiniProgram": {
                jumpWechatMiniProgram(callbackId, params);
                break;
            }

            // Unknown command names are answered with PARAMS_REEOR, and still reach the listener
            // notification below.
            default: {
                dispatch(callbackId, null, new ResultBuilder(ResultCode.PARAMS_REEOR));
                break;
            }
        }

        // Runs after every branch that ends with break, including failed and unknown commands, but
        // not after branches that return early.
        ThreadUtils.runOnMainThread(new NotifyListenerRunnable(JsBridge.this, callbackId, programId, params));
    }

    /**
     * The params are mapped by Gson onto JumpWechatMiniProgramParams, and launchWeChat receives
     * the app id from WeChatConfig along with path, user name and type. Success is replied once
     * the launch call returns, not when the mini program finishes.
     */
    private void jumpWechatMiniProgram(String callbackId, String jsonStr) {
        if (jsonStr == null) {
            sendError(callbackId, ResultCode.PARAMS_REEOR, "params invalid");
            return;
        }

        try {
            JumpWechatMiniProgramParams params = gson.fromJson(jsonStr, JumpWechatMiniProgramParams.class);

            AuthManager.getInstance().launchWeChat(getHostContext(webHost), WeChatConfig.APP_ID, params.getPath(), params.getUserName(), params.getType());

            sendSuccess(callbackId);
        } catch (Throwable e) {
            sendError(callbackId, ResultCode.SDK_INTERNAL_ERROR, e.getMessage());
        }
    }
    /**
     * Needs a FragmentActivity for the permission request. The params are parsed before asking,
     * and the reply is sent from the permission callback: an error on denial, otherwise success or
     * failure according to addEvent.
     */
    private void addCalendarEvent(String callbackId, String jsonStr) {
        try {
            FragmentActivity activity = ActivityUtils.getFragmentActivity(webHost.getContext());
            if (activity == null) {
                sendError(callbackId, ResultCode.SDK_INTERNAL_ERROR, "activity is not instance of FragmentActivity");
                return;
            }
            JsCalendarEventParams params = gson.fromJson(jsonStr, JsCalendarEventParams.class);
            CalendarUtils.Companion.requestCalendarPermission(activity, granted -> {
                if (!granted) {
                    sendError(callbackId, ResultCode.SDK_INTERNAL_ERROR, "permission deny");
                    return;
                }

                boolean success = CalendarUtils.Companion.addEvent(
                        activity,
                        params.getTitle(),
                        params.getDesc(),
                        params.getStartTime(),
                        params.getEndTime(),
                        params.getPreviousTime(),
                        params.getHasAlarm(),
                        params.getRepeatMode(),
                        params.getRepeatCount(),
                        params.getRepeatInterval()
                );

                if (success) {
                    sendSuccess(callbackId);
                } else {
                    sendError(callbackId, ResultCode.SDK_INTERNAL_ERROR, "add to calendar error");
                }
            });
        } catch (Throwable e) {
            sendError(callbackId, ResultCode.SDK_INTERNAL_ERROR, e.getMessage());
        }
    }

    /**
     * Sends both an ErrorResult with an empty program id and a ResultBuilder with the same code,
     * so the JS callback receives non-null error and result arguments.
     */
    private void sendError(String callbackId, ResultCode code, String message) {
        dispatch(callbackId, new ErrorResult(code, "", message), new ResultBuilder(code));
    }

    private void sendSuccess(String callbackId) {
        dispatch(callbackId, null, new ResultBuilder());
    }

    /**
     * A null amount is treated as "0". The amount must parse as a whole number: "12" becomes 12,
     * while "9.90" throws NumberFormatException and, like any other failure, is answered with
     * PARAMS_REEOR. The purchase counts as successful only when purchaseState equals "0".
     */
    private void finishPurchase(String cbId, String args) {
        String amount = "0";
        try {
            Gson gson = new Gson();
            WebPurchaseResult webPurchaseResult = gson.fromJson(args, WebPurchaseResult.class);
            com.zero.you.vip.ad.MarketingManager.getInstance().trackEvent(webPurchaseResult.getGood_type(),
                    webPurchaseResult.getGood_name(),
                    webPurchaseResult.getSkuid(),
                    webPurchaseResult.getGood_num(),
                    webPurchaseResult.getPay_way(),
                    webPurchaseResult.getCurrency_code(),
                    "0".equals(webPurchaseResult.getPurchaseState()),
                    Integer.parseInt(webPurchaseResult.getAmount() != null ? webPurchaseResult.getAmount(): amount));
            sendSuccess(cbId);
        } catch (Throwable e) {
            sendError(cbId, ResultCode.PARAMS_REEOR , e.getMessage());
        }
    }

    /**
     * Unlike finishPurchase it calls trackEventExtended with fixed values for pay state, pay way
     * ("") and success (true); the amount follows the same rule, with null counting as 0.
     */
    private void startPurchase(String cbId, String args) {
        try {
            Gson gson = new Gson();
            WebPurchaseResult webPurchaseResult = gson.fromJson(args, WebPurchaseResult.class);
            com.zero.you.vip.ad.MarketingManager.getInstance().trackEventExtended(webPurchaseResult.getGood_type(),
                    webPurchaseResult.getGood_name(),
                    webPurchaseResult.getSkuid(),
                    webPurchaseResult.getGood_num(),
                    false,
                    "",
                    webPurchaseResult.getCurrency_code(),
                    true,
                    Integer.parseInt(webPurchaseResult.getAmount() == null ? "0" : webPurchaseResult.getAmount()));
            sendSuccess(cbId);
        } catch (Throwable e) {
            sendError(cbId, ResultCode.PARAMS_REEOR , e.getMessage());
        }
    }

    /**
     * logEventName and the nested param object are both required; any failure, including a
     * non-object param, replies PARAMS_REEOR.
     */
    private void analysisCustomLog(String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String logEventName = jsonObject.getString("logEventName");
            JSONObject param = jsonObject.getJSONObject("param");

            Analytics.customEvent(logEventName, param);
            dispatch(callbackId, null, new ResultBuilder());
        } catch (Throwable e) {
            e.printStackTrace();
            dispatch(callbackId, null, new ResultBuilder(ResultCode.PARAMS_REEOR));
        }
    }

    /**
     * DelegateFragment.attachOnResume runs WechatBindTask through the activity's fragment manager,
     * so the bind starts only once that fragment is resumed; the task gets callbackId for its
     * reply.
     */
    private void requestWechatBind(String callbackId) {
        FragmentActivity activity = ActivityUtils.getFragmentActivity(getHostContext(webHost));
        if (activity == null) {
            sendError(callbackId, ResultCode.SDK_INTERNAL_ERROR, "activity is not instance of FragmentActivity");
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        DelegateFragment.attachOnResume(fragmentManager, new WechatBindTask(JsBridge.this, callbackId));
    }

    /**
     * Package-private so classes in this package can start a bind with their own AuthListener.
     */
    void bindWechatListener(Context context, AuthManager.AuthListener authListener) {
        AuthManager.getInstance().bindWeChat(context, authListener);
    }

    private void unbindWechatListener(Context context, AuthManager.AuthListener authListener) {
        AuthManager.getInstance().unbindWeChat(context, authListener);
    }

    /**
     * type and content are required. Saving starts only after WRITE_EXTERNAL_STORAGE is granted,
     * and BindResultCallback replies with the outcome. A denial replies PERMISSION_DENY. A host
     * that is not a FragmentActivity, or a type other than base64 or url, dispatches no reply
     * here.
     */
    private void savePic(String cbId, String programId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String type = jsonObject.getString("type");
            String content = jsonObject.getString("content");
            ImageSaver.SaveCallback callback = new BindResultCallback(JsBridge.this, cbId, programId);
            Context context = getHostContext(webHost);
            if (context instanceof FragmentActivity) {
                DelegateFragment.requestPermissionsFor((FragmentActivity) context, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, granted -> {
                    if (granted) {
                        switch (type) {
                            case "base64":
                                ImageSaver.saveBase64Image(getHostContext(webHost), content, callback);
                                break;
                            case "url":
                                ImageSaver.saveNetworkImage(getHostContext(webHost), content, callback);
                                break;
                        }
                    } else {
                        dispatch(cbId, new ErrorResult(ResultCode.PERMISSION_DENY, programId, "permission deny"), new ResultBuilder());
                    }
                });
            }
        } catch (JSONException e) {
            dispatch(cbId, null, new ResultBuilder(ResultCode.PARAMS_REEOR));
            e.printStackTrace();
        }
    }

    /**
     * width and height must be integers; they are posted on the default EventBus as a
     * WebSizeChangeEvent before success is replied.
     */
    private void notifySizeChange(String callbackId, String params) {
        try {
            JSONObject paramsObj = new JSONObject(params);
            int width = paramsObj.getInt("width");
            int height = paramsObj.getInt("height");

            EventBus.getDefault().post(new WebSizeChangeEvent(width, height));
            dispatch(callbackId, null, new ResultBuilder());
        } catch (Throwable t) {
            dispatch(callbackId, new ErrorResult(ResultCode.PARAMS_REEOR, "", t.getMessage()), new ResultBuilder(ResultCode.PARAMS_REEOR));
        }
    }

    private void startVipJourney() {
        Context context = getHostContext(webHost);
        SessionReset.restartToMain(context);
    }

    /**
     * id is the unit id created earlier by triggerAds and is resolved through getEntranceType.
     * When testMode is false a choice dialog is posted; when true ShowAdRunnable is posted.
     * Missing id or testMode yields a PARAMS_REEOR error.
     */
    private void showAds(String callbackId, String programId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String id = jsonObject.getString("id");
            boolean testMode = jsonObject.getBoolean("testMode");
            String adUnitId = AdEntranceManager.getInstance().getEntranceType(id);

            if (!testMode) {
                mainHandler.post(() -> showAdPlayDialog(callbackId, adUnitId));
            } else {
                dispatchJs(callbackId, adUnitId, programId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            dispatch(callbackId, new ErrorResult(ResultCode.PARAMS_REEOR, programId, e.getMessage()), null);
        }
    }

    /**
     * Posts ShowAdRunnable on the main handler; the runnable receives the callback id and program
     * id so that it can reply.
     */
    private void dispatchJs(String callbackId, String adUnitId, String programId) {
        mainHandler.post(new ShowAdRunnable(JsBridge.this, adUnitId, callbackId, programId));
    }

    /**
     * Must run on the main thread, which the caller ensures through mainHandler. The two buttons
     * reply through SuccessClickListener and NotCompleteClickListener, both given the callback id
     * and unit id.
     */
    private void showAdPlayDialog(String callbackId, String adUnitId) {
        new AlertDialog.Builder(webHost.getContext())
                .setTitle("播放广告")
                .setMessage(String.format("请选择广告播放完成状态："))
                .setPositiveButton("播放完成", new SuccessClickListener(JsBridge.this, callbackId, adUnitId))
                .setNegativeButton("播放取消", new NotCompleteClickListener(JsBridge.this, callbackId, adUnitId))
                .show();
    }

    /**
     * The dialog is built with the callback only when an Activity can be resolved from the host
     * context; otherwise nothing happens.
     */
    void showSharePanel(ActionCallback actionCallback) {
        if (ActivityUtils.getActivity(webHost.getContext()) != null) {
            new InterstitialAdDialog(ActivityUtils.getActivity(webHost.getContext())).setCallback(actionCallback);
        }
    }

    /**
     * Same field handling as the inline dialog cases, with ShowCoinDialogRunnable2 owning the
     * reply; malformed JSON is only logged.
     */
    private void showAdsDialog(String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String dialogTitle = optStringValue(jsonObject, "title");
            String dialogContent = optStringValue(jsonObject, "content");
            String dialogBtn = optStringValue(jsonObject, "commitBtn");
            String adUnidId = optStringValue(jsonObject, "entrance");
            String adEntranceFrom = optStringValue(jsonObject, "adEntranceFrom");
            AdReporter.getInstance().getEntranceNames().put(adUnidId, adEntranceFrom);
            ThreadUtils.runOnMainThread(new ShowCoinDialogRunnable2(JsBridge.this, dialogTitle, dialogContent, dialogBtn, adUnidId, callbackId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The host and callback are registered with RNBaseManager before the native dialog is shown,
     * so the React Native side can answer this callback. Any failure, including malformed params,
     * replies PARAMS_REEOR.
     */
    private void showNewUserDialog(String callbackId, String params) {
        try {
            RNBaseManager.getInstance().webviewCall(webHost, callbackId);
            JSONObject jsonObject = new JSONObject(params);
            NativeDialogBridge.getInstance().showRNDialogWithParams(webHost.getContext(), null, "TwoYuanPacketDialog", callbackId, jsonObject);
        } catch (Throwable e) {
            e.printStackTrace();
            dispatch(callbackId, null, new ResultBuilder(ResultCode.PARAMS_REEOR));
        }

    }

    /**
     * Returns an empty string for missing or JSON-null keys and swallows JSONException, so callers
     * never see it thrown from here.
     */
    private String optStringValue(JSONObject jsonObject, String key) {
        String res = "";
        try {
            if (!jsonObject.isNull(key)) {
                res = jsonObject.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * Builds onNativeNotice(keys, json). For keys "onWebViewResume" and a null map the result is
     * BlackCowBuyNativeReceiver.onNativeNotice("onWebViewResume",null); and a null keys value
     * becomes the quoted string "null".
     */
    private static String buildNoticeScript(String keys, Map<String, Object> map) {
        StringBuilder builder = new StringBuilder("BlackCowBuyNativeReceiver.onNativeNotice");

        builder.append("(");

        // 0
        builder.append("\"");
        // keys is placed between double quotes exactly as given, so it must not itself contain a
        // double quote.
        if (keys != null) {
            builder.append(keys);
        } else {
            builder.append("null");
        }
        builder.append("\"");
        builder.append(",");

        // 1
        if (map == null) {
            builder.append("null");
        } else {
            try {
                // A map that JSONObject cannot convert falls back to a null second argument
                // instead of failing the notice.
                JSONObject jsonObject = new JSONObject(map);
                builder.append(jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
                builder.append("null");
            }
        }

        builder.append(")");
        builder.append(";");
        return builder.toString();
    }

    /**
     * Converts the error and result objects with toString, keeping null as null, and delegates to
     * the string overload.
     */
    static String buildCallbackScript(String callback, ErrorResult error, ResultBuilder result) {
        return buildCallbackScript(callback, error != null ? error.toString() : null, result != null ? result.toString() : null);
    }

    /**
     * With callback "cb1", error null and result {"code":0} the script is
     * BlackCowBuyNativeReceiver.universialCallBack("cb1",null,{"code":0}); error and result are
     * inserted as raw JSON. A null callback yields an empty script.
     */
    static String buildCallbackScript(String callback, String error, String result) {
        if (callback == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder("BlackCowBuyNativeReceiver.universialCallBack");
        builder.append("(");

        // 0
        builder.append("\"");
        builder.append(callback);
        builder.append("\"");
        builder.append(",");

        // 1
        if (error == null) {
            builder.append("null");
        } else {
            builder.append(error);
        }

        builder.append(",");

        // 2
        if (result == null) {
            builder.append("null");
        } else {
            builder.append(result);
        }

        builder.append(")");
        builder.append(";");
        return builder.toString();
    }

    /**
     * A WebView built on a MutableContextWrapper reports that wrapper as its context; unwrapping
     * it lets the instanceof Activity and FragmentActivity checks elsewhere see the real activity.
     * The wrapper itself is kept when its base is null.
     */
    public static Context getHostContext(BridgeHost webHost) {
        Context context = webHost.getContext();
        if (context instanceof MutableContextWrapper) {
            Context baseContext = ((MutableContextWrapper) context).getBaseContext();
            if (baseContext != null) {
                context = baseContext;
            }
        }

        return context;
    }

    /**
     * Silently skips a null host. The script is built here, and evaluation is handed to
     * JsCommandRunnable on the main thread together with keys and map.
     */
    public static void sendNativeNotice(BridgeHost webHost, String keys, Map<String, Object> map) {
        if (webHost == null)
            return;

        String noticePath = buildNoticeScript(keys, map);
        if (noticePath != null) {
            ThreadUtils.runOnMainThread(new JsCommandRunnable(keys, map, webHost, noticePath));
        }
    }

    /**
     * Lets native code settle a JS callback directly; note that the arguments reach
     * CallbackReplyRunnable in the order callback, result, error.
     */
    public static void dispatchNotice(BridgeHost webHost, String callback, String result, String error) {
        if (webHost == null)
            return;

        ThreadUtils.runOnMainThread(new CallbackReplyRunnable(webHost, callback, result, error));
    }

    /**
     * time is in milliseconds; the reply is wrapped in LogReplyRunnable and posted with that delay
     * on the main handler.
     */
    private void postDelayedResult(String callback, ErrorResult error, ResultBuilder result, long time) {
        mainHandler.postDelayed(new LogReplyRunnable(this, result, callback, error), time);
    }

    /**
     * Sends the lifecycle notice with no payload, so the script's second argument is null.
     */
    public static void onWebViewResume(BridgeHost webHost) {
        sendNativeNotice(webHost, "onWebViewResume", null);
    }

    public static void onWebViewPause(BridgeHost webHost) {
        sendNativeNotice(webHost, "onWebViewPause", null);
    }


    /**
     * Writes into the same JsStorageManager store as the saveToLocalMemory command, so JS can read
     * the value with getFromLocalMemory.
     */
    public static void saveLocalMemory(String key, JSONObject object) {
        JsStorageManager.INSTANCE.put2(key, object);
    }

    /**
     * Empties that shared store through clear2, so later getFromLocalMemory calls reply
     * PARAMS_REEOR until new values are saved.
     */
    public static void clearLocalMemory() {
        JsStorageManager.INSTANCE.clear2();
    }
}
