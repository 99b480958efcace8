/*
 * React Native module that serves JavaScript calls made with an activityKey, which ContextRegistry
 * resolves to the activity or context to act on. Most methods post a task object to the main
 * thread through ThreadUtils; that task does the lookup and the UI work and does nothing when the
 * key matches nothing. logout and quitSettingView do the lookup and finish the activity directly
 * on the calling thread. getUserInfo hands the JS callback to UserManager through
 * UserInfoCallback.
 */
package com.zero.you.vip.reactnative.setting;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.ralradex.base.common.util.ThreadUtils;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.login.LoginActivity;
import com.zero.you.vip.reactnative.base.ContextRegistry;

public class SettingLogicNativeManager extends ReactContextBaseJavaModule {

    //RN上下文
    private static ReactApplicationContext reactApplicationContext;

    public SettingLogicNativeManager(ReactApplicationContext reactContext) {
        super(reactContext);
        reactApplicationContext = reactContext;
    }

    @Override
    @NonNull
    public String getName() {
        return "SettingLogicNativeManager";
    }

    /**
     * 绑定淘宝
     */
    @ReactMethod
    public void bindTaobao(String activityKey) {
        ThreadUtils.runOnMainThread(new BindTaobaoTask(this, activityKey));
    }

    //退出登录
    @ReactMethod
    public void logout(String activityKey) {
        // Unlike the posted methods, this runs directly on the thread the bridge calls it on.
        Activity activity = ContextRegistry.getInstance().findActivity(activityKey);
        if (activity != null) {
            // The login screen is started before the current activity is finished.
            LoginActivity.launchExpired(activity, false);
            activity.finish();
        }
    }

    //退出RN
    @ReactMethod
    public void quitSettingView(String activityKey) {
        Activity activity = ContextRegistry.getInstance().findActivity(activityKey);
        if (activity != null) {
            activity.finish();
        }
    }

    //显示加载动画
    @ReactMethod
    public void showLoading(String activityKey) {
        ThreadUtils.runOnMainThread(new ShowLoadingTask(this, activityKey));
    }

    @ReactMethod
    public void hideLoading(String activityKey) {
        ThreadUtils.runOnMainThread(new ActivityCloseTask(this, activityKey));
    }

    //隐私协议
    @ReactMethod
    public void showPrivacyProtocol(String activityKey) {
        ThreadUtils.runOnMainThread(new PrivacyProtocolTask(this, activityKey));
    }

    //服务协议
    @ReactMethod
    public void showServiceProtocol(String activityKey) {
        ThreadUtils.runOnMainThread(new ServiceProtocolTask(this, activityKey));
    }

    //提示
    @ReactMethod
    public void toast(String activityKey, String msg) {
        // The message is shown as a short toast on the activity found for the key.
        ThreadUtils.runOnMainThread(new ToastTask(this, activityKey, msg));
    }

    //jumpToWriteOff
    @ReactMethod
    public void jumpToWriteOff(String activityKey) {
        // WriteOffTask resolves the key to any registered context, not only an activity.
        ThreadUtils.runOnMainThread(new WriteOffTask(this, activityKey));
    }

    //检查版本更新
    @ReactMethod
    public void showVersionAlert(String activityKey) {
        ThreadUtils.runOnMainThread(new VersionAlertTask(this, activityKey));
    }

    @ReactMethod
    public void jumpToTaoBaoDandingInfoView(String activityKey, String requestAuthCode) {
        // requestAuthCode is handed to UnbindTask, which sends it to UnbindActivity as the nick
        // extra.
        ThreadUtils.runOnMainThread(new UnbindTask(this, activityKey, requestAuthCode));
    }

    @ReactMethod
    public void refreshSetting() {
    }

    @ReactMethod
    public void showTitleWebview(String arg, String arg2, String arg3) {
    }

    @ReactMethod
    public void changeEnvirment(String str) {
    }

    @ReactMethod
    public void changeResPreLoad(String str) {
    }

    @ReactMethod
    public void changeSplashAdsID(String str) {
    }

    @ReactMethod
    public void changeWebLocation(String str) {
    }

    @ReactMethod
    public void requestBindingGid(Callback callback) {
    }

    @ReactMethod
    public void requestWhetherbindingTbRid(Callback callback) {
    }

    @ReactMethod
    public void getUserInfo(String nil, Callback callback) {
        // The first argument is not read; the JS callback is wrapped in UserInfoCallback, which
        // fetchUser receives.
        UserManager.getInstance().fetchUser(new UserInfoCallback(this, callback));
    }
}
