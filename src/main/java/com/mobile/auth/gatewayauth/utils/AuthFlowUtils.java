/*
 * Static auth-flow routines. The single public native method takes the helper, the launching
 * Activity, an auth id and a session id, and the private natives can be called only from within
 * this class.
 */
package com.mobile.auth.gatewayauth.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public class AuthFlowUtils {

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    public static native void a(PhoneNumberAuthHelper helper, Activity activity, String authId, String sessionId);

    private static native String b(Context context);

    /**
     * The lint annotation only hides the missing-permission warning; no permission is checked
     * here.
     */
    @SuppressLint("MissingPermission")
    private static native void b(Context context, boolean result);

    private static native void a(Activity activity, String value);

    private static native void b(String name, Activity activity, boolean highPriority, String enterAnim, String exitAnim);

    private static native long b(String value);

    private static native String c(String name);

    private static native long a(String first, String second);

    private static native long d(String name);

    private static native String b(PhoneNumberAuthHelper helper, Context context);

    private static native String c(Context activity);
}
