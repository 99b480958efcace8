/*
 * Login screen whose lifecycle callbacks, view builders and click handling are all native methods,
 * while its fields hold request identifiers, monitoring data, the UI config and the views on the
 * page. The listener classes LoginAuthActivity$1 through $9 each keep a reference to this
 * activity, and the static access methods give them the private fields and methods they need.
 * Construction only sets the page state and the finished flag.
 */
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.ui.UiStateHolder;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

// Method bodies are implemented in the native library loaded below.
public class LoginAuthActivity extends Activity {
  static {
    System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
  }

  /**
   * Apart from operatorType, which access$11400 assigns, no Java code here assigns these strings,
   * so they stay null until native code sets them.
   */
  private String requestId;
  private String accessCode;
  private String sdkVersion;
  private String appId;
  private String bizId;
  private String operatorType;
  private String networkType;
  private String authResult;
  private String packageName;
  private String bizKey;
  private String appKey;

  /**
   * Replaced through access$9700 and read back through access$10400.
   */
  private MonitorStruct monitorInfo;
  /**
   * elapsedTime is read through access$10200; neither time is assigned in the Java code here.
   */
  private long startTime;
  private long elapsedTime;

  private AuthUIConfig uiConfig;
  /**
   * Containers for the page's regions; privacyLayout is handed to listeners through access$9800.
   */
  private RelativeLayout rootLayout;
  private RelativeLayout titleLayout;
  private RelativeLayout navbarLayout;
  private RelativeLayout logoLayout;
  private RelativeLayout phoneLayout;
  private RelativeLayout authLayout;
  private RelativeLayout checkLayout;
  private RelativeLayout privacyLayout;
  private RelativeLayout mobAuthLayout;
  private ImageView logoImage;
  private TextView phoneText;
  private TextView loginText;
  private TextView switchText;
  /**
   * Handed out by access$10800, while access$11900 forwards a boolean to the native a(boolean).
   */
  private CheckBox privacyCheck;
  private TextView privacyText;
  private TextView sloganText;
  private String timeoutMsg;
  private String operator;
  /**
   * Typed as the inner StateReceiver; no Java code here creates or registers it.
   */
  private StateReceiver authHelper;
  private UiStateHolder uiState;

  // state management
  private int pageState;
  private boolean finished;

  /**
   * Sets both state fields explicitly, although 0 and false are already their Java defaults.
   */
  public LoginAuthActivity() {
    this.pageState = 0;
    this.finished = false;
  }

  // Accessors called from the native implementations of the listener classes.
  static MonitorStruct access$9700(LoginAuthActivity activity, MonitorStruct struct) {
    activity.monitorInfo = struct;
    return struct;
  }

  static RelativeLayout access$9800(LoginAuthActivity activity) {
    return activity.privacyLayout;
  }

  static void access$9900(LoginAuthActivity activity) {
    activity.u();
  }

  static String access$10000(LoginAuthActivity activity) {
    return activity.authResult;
  }

  static String access$10100(LoginAuthActivity activity) {
    return activity.accessCode;
  }

  static long access$10200(LoginAuthActivity activity) {
    return activity.elapsedTime;
  }

  static String access$10300(LoginAuthActivity activity) {
    return activity.bizId;
  }

  static MonitorStruct access$10400(LoginAuthActivity activity) {
    return activity.monitorInfo;
  }

  static String access$10500(LoginAuthActivity activity) {
    return activity.packageName;
  }

  static String access$10600(LoginAuthActivity activity) {
    return activity.networkType;
  }

  static AuthUIConfig access$10700(LoginAuthActivity activity) {
    return activity.uiConfig;
  }

  static CheckBox access$10800(LoginAuthActivity activity) {
    return activity.privacyCheck;
  }

  static boolean access$10900(LoginAuthActivity activity) {
    return activity.x();
  }

  static String access$11000(LoginAuthActivity activity) {
    return activity.operatorType;
  }

  static void access$11100(LoginAuthActivity activity) {
    activity.v();
  }

  static String access$11200(LoginAuthActivity activity) {
    return activity.sdkVersion;
  }

  static String access$11300(LoginAuthActivity activity) {
    return activity.appId;
  }

  static String access$11400(LoginAuthActivity activity, String value) {
    activity.operatorType = value;
    return value;
  }

  static void access$11500(LoginAuthActivity activity, String message, String detail) {
    activity.b(message, detail);
  }

  static void access$11600(LoginAuthActivity activity) {
    activity.w();
  }

  static void access$11700(LoginAuthActivity activity, boolean loading) {
    activity.b(loading);
  }

  static void access$11800(LoginAuthActivity activity, String event, String detail) {
    activity.a(event, detail);
  }

  static void access$11900(LoginAuthActivity activity, boolean checked) {
    activity.a(checked);
  }

  /**
   * Arguments pass through in the same order; extra and code are both strings, so swapping them
   * here would compile and still reach the wrong parameters.
   */
  static void access$12000(LoginAuthActivity activity, boolean success, String extra, String code) {
    activity.a(success, extra, code);
  }

  /**
   * Many overloads share the names a and b; JNI binds each one by name and parameter signature, so
   * renaming one or changing a parameter type breaks its native link.
   */
  private native void c();

  private native void a(String event, String detail);

  private native void a(float scale);

  private native void a(boolean checked);

  /**
   * Android calls this on creation, and savedInstanceState is non-null only when the activity is
   * being recreated after onSaveInstanceState.
   */
  @Override
  protected native void onCreate(Bundle savedInstanceState);

  private native void d();

  private native void e();

  private native void f();

  private native void g();

  private native void a(int status);

  private native void h();

  @Override
  protected native void onActivityResult(int requestCode, int resultCode, Intent data);

  @Override
  protected native void onResume();

  /**
   * Called before the system may destroy the activity; whatever is put in outState comes back in
   * the bundle passed to onCreate.
   */
  @Override
  protected native void onSaveInstanceState(Bundle outState);

  private native RelativeLayout l();

  private native void i();

  private native ImageView n();

  private native void j();

  private native TextView o();

  private native void k();

  private native RelativeLayout m();

  private native void t();

  private native RelativeLayout p();

  private native void u();

  private native void v();

  private native TextView r();

  private native RelativeLayout q();

  private native RelativeLayout s();

  private native void w();

  /**
   * Returns styled text for the string and int given; ClickableSpan objects such as
   * LoginAuthActivity$8 can be attached to such text.
   */
  private native SpannableString a(String text, int type);

  private native ClickableSpan a(String tag, String key, int position);

  private native void b(boolean loading);

  private native void a(boolean success, String extra, String code);

  private native void b(String message, String detail);

  private native boolean x();

  private native void y();
  public native void a();
  public native void b();
  /**
   * Overriding replaces Activity's default back handling, which finishes the activity; that
   * default runs only if this native body calls it.
   */
  @Override
  public native void onBackPressed();
  @Override
  protected native void onDestroy();

  /**
   * Non-static inner class, so each instance holds its enclosing activity; onReceive runs on the
   * main thread for receivers registered without a handler.
   */
  private class StateReceiver extends BroadcastReceiver {
    @Override 
    public native void onReceive(Context context, Intent intent);

    static {
      System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }
  }
}
