/*
 * Stand-in written for this project for the WeChat sign-in library. No WeChat app is here, so a
 * login answers "2" (WeChat not installed) and no mini program opens, unless a run or a test first
 * hands in the auth code that WeChat would return, with handOnAuthCode.
 */
package com.brett.wechatlib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WeChatHelper {
    /** The error code the app's callers read as "WeChat is not installed". */
    private static final String NOT_INSTALLED = "2";

    private static volatile String handedCode;

    public interface AuthCallback {
        void onSuccess(String code);

        void onFailure(String errorCode);
    }

    /** Hands in the auth code for the next login; like WeChat's, a code is used once. */
    public static void handOnAuthCode(String code) {
        handedCode = code;
    }

    public static void login(Context context, String appId, final AuthCallback callback) {
        final String code = handedCode;
        handedCode = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code != null) {
                callback.onSuccess(code);
            } else {
                callback.onFailure(NOT_INSTALLED);
            }
        });
    }

    /** No WeChat is here to open a mini program in. */
    public static boolean launchMiniProgram(Context context, String appId, String path, String userName, int miniProgramType) {
        return false;
    }

    public static boolean launchMiniProgram(Context context, String appId, String path, String userName) {
        return launchMiniProgram(context, appId, path, userName, 0);
    }
}
