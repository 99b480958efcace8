/*
 * Holds the application context and the ConfigRule read from ConfigRuleProvider. The private
 * constructor leaves creation to code inside this class, and instance is volatile so that a write
 * by one thread is visible to others.
 */
package com.mobile.auth.gatewayauth.utils;

import android.content.Context;

import com.mobile.auth.gatewayauth.config.ConfigRuleProvider;
import com.mobile.auth.gatewayauth.model.ConfigRule;

public class AuthConfigManager {

    protected volatile static AuthConfigManager instance;
    private Context appContext;
    private ConfigRule configRule;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
        instance = null;
    }

    private AuthConfigManager(Context context) {
        // Keeps the application context rather than the caller's context, so an Activity passed in
        // is not retained.
        this.appContext = context.getApplicationContext();
        this.configRule = ConfigRuleProvider.getConfigRule(context);
    }

    public static native AuthConfigManager a(Context context);

    public native void a();

    public native void c(int value);

    public native boolean a(int flag);

    public native void c();

    public native boolean b();

    public native boolean b(int flag);

    public native void d();
}
