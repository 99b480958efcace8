/*
 * Holds the shared state of one authentication flow: app key and secret, timeout, listeners for
 * pre-login, token and UI-control events, two monitoring records and an extras map. Every
 * behavioral method is declared native and is resolved from the library loaded in the static
 * block. The fields are protected, so subclasses read and write them directly. The methods reuse
 * the names a through h, so callers select an overload only by its argument types.
 */
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.model.MonitorStruct;

import java.lang.ref.WeakReference;
import java.util.HashMap;

// Method bodies are implemented in the native library loaded below.
public abstract class AuthBaseHandler
{
	/**
	 * Weak, so holding this handler does not keep the Activity from being garbage collected.
	 */
	protected WeakReference<Activity> activityRef;
	protected String appKey;
	protected String secretKey;
	protected String operatorName;
	protected int timeout;
	protected AuthUIControlClickListener uiControlListener;
	protected PreLoginResultListener preLoginListener;
	protected TokenResultListener tokenListener;
	protected Context context;
	protected String sessionToken;
	protected String requestId;
	protected String logTag;
	/**
	 * These two start as empty strings rather than null, so reads before any assignment still get
	 * a string.
	 */
	protected String extraInfo = "";
	protected String bizTag = "";
	protected MonitorStruct startMonitor = new MonitorStruct();
	protected MonitorStruct endMonitor = new MonitorStruct();
	protected int loginStatus = -1;
	private AuthUIConfig uiConfig;
	protected HashMap<String, Object> extras = new HashMap<String, Object>();

	private static native String d(String value);

	/**
	 * If the library cannot be found, loadLibrary throws UnsatisfiedLinkError and the class fails
	 * to initialize, leaving none of the methods below usable.
	 */
	static
	{
		System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
	}

	/**
	 * JNI binds each native method by class, name and full parameter signature, so renaming an
	 * overload or changing a parameter type breaks its link to the library.
	 */
	public native void a();

	public native void a(Context context, String info);

	public native void a(Context context);

	public native void a(AuthUIConfig config);

	public native void a(AuthUIControlClickListener listener);

	public native void a(TokenResultListener listener);

	public native void a(MonitorStruct monitorStruct);

	public native void a(MonitorStruct monitorStruct, int code);

	public native void a(String appId);

	public native void a(String key, String value);

	protected native void a(String code, String message, String detail);

	protected native void a(boolean success, String code, String message);

	public native void a(String token, int timeout, PreLoginResultListener listener);

	public native void b();

	public native boolean b(String number);

	public native void b(String key, String value);

	public native void c();

	protected native void c(String key);

	protected native void a(int status);

	public native void d();

	public native void e();

	protected native void f();

	public native AuthUIControlClickListener h();

	protected native void g();
}
