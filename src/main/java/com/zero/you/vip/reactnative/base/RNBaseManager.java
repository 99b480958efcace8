package com.zero.you.vip.reactnative.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.zero.you.vip.BcBuyApplication;
import com.zero.you.vip.bridge.BridgeHost;
import com.zero.you.vip.reactnative.base.update.ReactNativeUpdater;
import com.zero.you.vip.utils.ActivityUtils;

/**
 * RN环境的管理类，转发页面与应用生命周期等事件。
 */
public class RNBaseManager {
    private static class InstanceHolder {
        static RNBaseManager instance = new RNBaseManager();
    }

    /**
     * 获取单例对象
     *
     * @return 单例对象
     */
    public static RNBaseManager getInstance() {
        return InstanceHolder.instance;
    }

    private RNBaseManager() {
    }

    /**
     * Token of the Application in ContextRegistry. It is null until init runs.
     */
    public String applicationToken = null;

    /**
     * 初始化环境
     *
     * @param application 当前Application
     */
    public void init(Application application) {
        // The application is registered first, so it has a token even if registerContext throws.
        // Failures there are printed and ignored so that host setup still runs.
        applicationToken = ContextRegistry.getInstance().getOrCreateToken(application);
        try {
            this.registerContext(application);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // A null host or a null getReactInstanceManager() result skips the last step.
        ReactNativeHost host = this.getReactHost(application);
        if (host != null) {
            ReactInstanceManager instanceManager = host.getReactInstanceManager();
            if (instanceManager != null) {
                instanceManager.createReactContextInBackground();
            }
        }
    }

    /**
     * Created once, on first use. A call with a null application before then returns null and
     * leaves it unset, so a later call can still create it.
     */
    RNBaseReactHost reactHost = null;

    /**
     * 获取Host
     *
     * @param application 当前Application
     * @return 对应的Host
     */
    public ReactNativeHost getReactHost(Application application) {
        if (reactHost == null) {
            synchronized (this) {
                if (reactHost == null && application != null) {
                    reactHost = new RNBaseReactHost(application);
                }
            }
        }
        return reactHost;
    }

    /**
     * 注册Context
     *
     * @param context 当前上下文
     */
    public void registerContext(Context context) {
        ReactNativeUpdater.getInstance().init(context);
    }

    /**
     * Activity onResume生命周期的回调
     *
     * @param activity 当前Activity
     */
    public void onPageResume(Activity activity) {
        // The event name strings are forwarded as they are, so changing one changes what receivers
        // get.
        RNBaseReactModule.onPageLifeStateRecycle(activity, "onPageResume");
    }

    /**
     * Activity onPause生命周期的回调
     *
     * @param activity 当前Activity
     */
    public void onPagePause(Activity activity) {
        RNBaseReactModule.onPageLifeStateRecycle(activity, "onPagePause");
    }

    /**
     * 创建页面路由
     *
     * @param context 创建对象
     * @return 路由Bundle
     */
    public Bundle createPageBundle(Context context) {
        Bundle bundle = new Bundle();
        // findToken only looks up, so an unregistered context gives a null appContextToken.
        String token = ContextRegistry.getInstance().findToken(context);
        bundle.putString("appContextToken", token);
        Activity activity = ActivityUtils.getActivity(context);
        if (activity != null) {
            // Each call binds a new pageId key to the Activity's token, registering the Activity
            // if needed. The key stays bound until unbindToken.
            bundle.putString("pageId", ContextRegistry.getInstance().newToken(activity));
        } else {
            // if not createPageBundle with activity, the page is same with the appContext.
            bundle.putString("pageId", token);
        }
        return bundle;
    }

    /**
     * Activity onStop生命周期的回调
     *
     * @param activity 当前Activity
     */
    public void onPageStop(Activity activity) {
        RNBaseReactModule.onPageLifeStateRecycle(activity, "onPageStop");
    }

    /**
     * Activity onStart生命周期的回调
     *
     * @param activity 当前Activity
     */
    public void onPageStart(Activity activity) {
        RNBaseReactModule.onPageLifeStateRecycle(activity, "onPageStart");
    }

    /**
     * Activity onDestroy生命周期的回调
     *
     * @param activity 当前Activity
     */
    public void onPageDestroy(Activity activity) {
        RNBaseReactModule.onPageLifeStateRecycle(activity, "onPageDestroy");
    }

    /**
     * 当收到推送时的回调，事件发往应用当前的Activity
     *
     * @param context 上下文（未使用）
     * @param title   推送标题
     * @param js      回调js事件、Json字符串
     */
    public void onPushArrived(Context context, @Nullable String title, @Nullable String js) {
        RNBaseReactModule.onPushMsgArrived(BcBuyApplication.getInstance().getCurrentActivity(), title, js);
    }

    /**
     * 当App前后台切换时回调，用于判断app前后台状态需要。
     *
     * @param isForeground App是否是前台模式
     */
    public void onAppLifecycle(boolean isForeground) {
        RNBaseReactModule.onAppLifeStateRecycle(isForeground);
    }

    /**
     * webview通用调用
     *
     * @param host     host
     * @param function JS函数内容
     */
    public void webviewCall(BridgeHost host, String function) {
        RNBaseReactModule.webviewUniversialCall(host, function);
    }

    /**
     * 带参数的webview通用调用
     *
     * @param host       host
     * @param function   JS函数内容
     * @param queueId    队列Id
     * @param params     参数
     * @param callbackId 回调Id
     * @return 是否成功
     */
    public boolean webviewCallWithArgs(BridgeHost host, String function, String queueId, String params, int callbackId) {
        return RNBaseReactModule.webviewUniversialCall(host, function, queueId, params, callbackId);
    }
}
