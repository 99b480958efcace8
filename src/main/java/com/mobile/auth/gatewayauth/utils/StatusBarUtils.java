/*
 * Static helpers for an Activity's status bar and views, all native.
 */
package com.mobile.auth.gatewayauth.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

/**
 * 状态栏工具类
 *
 */
public class StatusBarUtils {

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    public static native void a(Activity activity, boolean isLightStatus);

    public static native void a(Activity activity);

    @TargetApi(21)
    public static native void a(Activity activity, @ColorInt int color);

    private static native int a(View view, ViewGroup parentView);

    public static native boolean a(View view);

    @TargetApi(21)
    public static native void b(Activity activity, @ColorInt int color);

    public static native void c(Activity activity, int topMargin);

    public static native boolean b(Activity activity);

    public static native boolean a(int color);
}
