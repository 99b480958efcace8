/*
 * Hosts a React Native component inside a full-screen, transparent Dialog. The constructor binds
 * the dialog to a token in DialogTokenManager and starts a ReactRootView with a launch bundle.
 * That bundle carries the token, the component name, the background name and the caller's params.
 * The constructor then installs DialogDismissListener and BackKeyListener. setOnDismissListener is
 * overridden so the internal listener stays installed and a caller's listener is only chained
 * behind it.
 */
package com.zero.you.vip.reactnative.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.pin.R;
import com.zero.you.vip.reactnative.base.RNBaseManager;

/**
 * 通过包含ReactRootView，以Dialog的方式显示RN子页面
 */
public class ReactNativeDialog extends Dialog {

    /**
     * Owned by this dialog; DialogDismissListener unmounts it and sets the field to null on
     * dismiss.
     */
    ReactRootView rootView;

    /**
     * The caller's listener from setOnDismissListener; DialogDismissListener calls it after its
     * own work.
     */
    DialogInterface.OnDismissListener userDismissListener = null;

    DialogInterface.OnDismissListener internalDismissListener = new DialogDismissListener(this);

    private ReactNativeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void applyFullScreenWindow(Context context) {
        if (getWindow() == null) {
            return;
        }
        final WindowManager.LayoutParams params = getWindow().getAttributes();

        // A transparent background, zero padding, MATCH_PARENT in both directions and zero dim let
        // the RN content cover the whole window with nothing darkened behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.0f;
        getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        userDismissListener = listener;
        // super always receives the internal listener, so token cleanup and unmounting still run;
        // passing null only removes the chained listener.
        super.setOnDismissListener(internalDismissListener);
    }

    ReactNativeDialog(@NonNull Context context, String componentName, ReadableMap params, String dialogToken, String backgroundName, boolean nestParams) {
        this(context, R.style.dialogstyle);
        // With no token a new one is created for this dialog; a given token is bound to this
        // dialog, so a caller can reuse a token it already holds.
        if (dialogToken == null) {
            dialogToken = DialogTokenManager.getInstance().getOrCreateToken(this);
        } else {
            DialogTokenManager.getInstance().bindTokenToDialog(this, dialogToken);
        }
        rootView = new ReactRootView(context);
        // The cast requires the Application to implement ReactApplication, or this throws
        // ClassCastException.
        ReactInstanceManager manager = ((ReactApplication) context.getApplicationContext()).getReactNativeHost().getReactInstanceManager();
        Bundle bundle = RNBaseManager.getInstance().createPageBundle(context);
        bundle.putString("dialogToken", dialogToken);
        bundle.putString("componentName", componentName);
        if (params != null) {
            Bundle proxyBundle = Arguments.toBundle(params);
            // nestParams picks the bundle shape. For params {a:1}, true gives props with
            // params:{a:1}. False merges a into the top level, where a key such as dialogToken or
            // componentName in params overwrites the value put above.
            if (nestParams) {
                bundle.putBundle("params", proxyBundle);
            } else {
                bundle.putAll(proxyBundle);
            }
        }
        // Put after the params, so a backgroundName key in merged params is overwritten.
        bundle.putString("backgroundName", backgroundName);
        LogUtil.error("=======NativeDialog result ", bundle.toString());
        rootView.startReactApplication(manager, componentName, bundle);
        setContentView(rootView);
        applyFullScreenWindow(context);
        setCanceledOnTouchOutside(false);
        // super is called directly because the override would store internalDismissListener as its
        // own chained listener.
        super.setOnDismissListener(internalDismissListener);
        setOnKeyListener(new BackKeyListener(this));
        try {
            // A positive "priority" becomes the window type as is: for example, 2 gives type 2. A
            // zero, negative or missing value gives TYPE_APPLICATION_PANEL. Errors such as a
            // non-numeric priority are only printed.
            int priority = 0;
            if (params != null && params.hasKey("priority")) {
                priority = params.getInt("priority");
            }
            if (priority > 0) {
                getWindow().setType(priority);
            } else{
                getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
            }
        } catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }
}
