/*
 * Crash-safe task carrying what one auth step needs: the helper, an Activity, a progress dialog
 * and three strings. These are stored in final, package-visible fields so other classes in this
 * package can read them.
 */
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

final class AuthTask extends AsyncTaskUtils.CrashSafeTask {
    final PhoneNumberAuthHelper helper;
    final Activity activity;
    final String value;
    final String firstValue;
    final String secondValue;
    final ProgressDialog dialog;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    /**
     * 构造函数
     *
     * @param listener token结果回调
     * @param activity 上下文
     * @param dialog   进度对话框
     * @param helper   授权助手
     */
    AuthTask(TokenResultListener listener, Activity activity, String value,
             ProgressDialog dialog, PhoneNumberAuthHelper helper, String firstValue, String secondValue) {
        // super(listener) runs first, so the base class builds its exception handler before any of
        // these fields is assigned.
        super(listener);
        this.activity = activity;
        this.value = value;
        this.dialog = dialog;
        this.helper = helper;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    protected native void a();
}
