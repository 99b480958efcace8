/*
 * Gives static access to the global Application instance; the lookup runs in the native library
 * loaded when the class initializes.
 */
package com.mobile.auth.gatewayauth.utils;

import android.app.Application;

/**
 * application实例保持类
 *
 */
public class ApplicationHolder {

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    /**
     * 获取全局Application Context
     *
     * @return Application实例
     */
    public static native Application a();
}
