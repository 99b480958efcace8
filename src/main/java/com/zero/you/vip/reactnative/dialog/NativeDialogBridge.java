/*
 * Single process-wide entry point through which native code reaches the React Native dialog
 * module. Each method turns a Context into a key from ContextRegistry and a Dialog into a token
 * from DialogTokenManager, then forwards to a static method on RNDialogReactModule. Show and
 * dismiss notices for native dialogs, requests to open an RN dialog component, dialog tasks,
 * anchor-project setup and rule-data clearing all pass through here. Most methods return silently
 * when a required argument is null instead of forwarding it.
 */
package com.zero.you.vip.reactnative.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.zero.you.vip.cache.callback.CallbackRegistry;
import com.zero.you.vip.cache.callback.CompletionCallback;
import com.zero.you.vip.reactnative.base.ContextRegistry;

import org.json.JSONObject;

public class NativeDialogBridge {

    /**
     * Holder idiom: the instance is built when the holder class is first initialized, on the first
     * getInstance call, and JVM class initialization makes that happen once.
     */
    private static class InstanceHolder {
        static NativeDialogBridge instance = new NativeDialogBridge();
    }

    private NativeDialogBridge() {
    }

    public static NativeDialogBridge getInstance() {
        return InstanceHolder.instance;
    }

    public void notifyDialogShown(Context context, Dialog dialog) {
        if (context == null || dialog == null) {
            return;
        }
        RNDialogReactModule.onPureNativeDialogShow(ContextRegistry.getInstance().getOrCreateToken(context), DialogTokenManager.getInstance().getTokenByDialog(dialog));
    }

    public void notifyDialogDismissed(Context context, Dialog dialog) {
        if (context == null || dialog == null) {
            return;
        }
        RNDialogReactModule.onPureNativeDialogDismiss(ContextRegistry.getInstance().getOrCreateToken(context), DialogTokenManager.getInstance().getTokenByDialog(dialog));
    }

    /**
     * 显示RN弹窗
     */
    public void showRNDialog(Context context, Dialog dialog, String componentName) {
        // Unlike the notify methods, dialog is not checked here, so it goes straight into the
        // token lookup.
        if (context == null || componentName == null) {
            return;
        }
        RNDialogReactModule.showRNDialog(ContextRegistry.getInstance().getOrCreateToken(context), DialogTokenManager.getInstance().getTokenByDialog(dialog), componentName);
    }

    public void showRNDialogWithParams(Context context, Dialog dialog, String componentName, String backgroundName, JSONObject params) {
        if (context == null || componentName == null) {
            return;
        }
        RNDialogReactModule.showRNDialog(ContextRegistry.getInstance().getOrCreateToken(context), DialogTokenManager.getInstance().getTokenByDialog(dialog), componentName, backgroundName, params);
    }

    /**
     * 触发执行一个Dialog任务
     */
    public void startDialogTask(String dialogName) {
        if (dialogName == null) {
            return;
        }
        RNDialogReactModule.startDialogTask(dialogName, null);
    }

    public void initAnchorProjectManager(){
        RNDialogReactModule.anchorProjectManagerInit();
    }

    public void configAnchorProject(Activity activity, String code, String content){
        RNDialogReactModule.configAnchorProject(activity,code,content);
    }

    public void sendShowDialogsEvent(Context context, String backgroundName) {
        if (backgroundName == null) {
            return;
        }
        WritableMap originParam = Arguments.createMap();
        originParam.putString("backgroundName", backgroundName);
        RNDialogReactModule.sendDialogEvent(context, "nativeShowDialogs", originParam);
    }

    /**
     * The callback is stored under callbackKey first, then the same key goes out as the
     * backgroundName of the nativeShowDialogs event. With a null key, register is still called but
     * the event is skipped.
     */
    public void registerAndShow(Context context, String callbackKey, CompletionCallback callback) {
        CallbackRegistry.getInstance().register(callbackKey, callback);
        getInstance().sendShowDialogsEvent(context, callbackKey);
    }


    /**
     * 猜你喜欢弹窗是否开启
     */
    public boolean isGuessLikeEnabled() {
        return RNDialogReactModule.isGuessLikeDialogEnable();
    }

    /**
     * 清除规则数据
     */
    public void removeRuleData() {
        RNDialogReactModule.removeRuleData();
    }

    /**
     * Static, although DialogActionBase reaches it through getInstance(). Token and event are
     * required; params may be null.
     */
    public static void sendNativeDialogEvent(String dialogToken, String event, ReadableMap params) {
        if (dialogToken == null || event == null) {
            return;
        }
        RNDialogReactModule.sendNativeDialogEvent(dialogToken, event, params);
    }
}
