/*
 * Static logger with two switches, debug off and logging on by default, plus native methods to
 * flip and query them and to write messages and exceptions.
 */
package com.mobile.auth.gatewayauth.utils;

/**
 * 调试日志处理类
 *
 */
public class DebugLogger {
    private static boolean debugEnabled;
    private static boolean logEnabled;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
        // These flags are set after the library load; if loading fails, the class never
        // initializes and the flags are never read.
        debugEnabled = false;
        logEnabled = true;
    }


    public static native void a(boolean state);


    public static native boolean a();

    public static native void b(boolean state);

    public static native boolean b();

    public static native void a(String message);

    public static native void b(String message);

    public static native void c(String message);

    public static native void d(String message);

    public static native void a(Exception exception);
}
