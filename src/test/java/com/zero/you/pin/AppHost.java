package com.zero.you.pin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zero.you.vip.activity.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/**
 * Runs the app as its host does: stubs/backend on this machine with the app's hosts pointed at
 * it, activities started the way the launcher and the app start them, and what each screen shows.
 */
final class AppHost {
    private static final String[] HOST_KEYS = {"HOST_DEFUALT_API", "HOST_CLIENT_API", "HOST_WEB_API",
            "HOST_WEB_RES_EXCITATION", "HOST_WEB_RES_PRIVILEGE"};
    private static BackendServer backend;

    private AppHost() {
    }

    /**
     * Starts the backend once for the JVM (the app reads its hosts once, when HostConfig loads)
     * and points every host key of the developer kit at it.
     */
    static synchronized String startBackend() throws Exception {
        String url = System.getProperty("backend.url");
        if (url != null) {
            return url;
        }
        backend = BackendServer.start(Integer.getInteger("backend.port", 0));
        url = backend.baseUrl();
        for (String key : HOST_KEYS) {
            System.setProperty(key, url);
        }
        System.setProperty("backend.url", url);
        return url;
    }

    /**
     * Lets the main looper (its clock following real time) and the network threads run until the
     * activity starts another one or the time is up.
     */
    static void settle(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end && shadowOf(activity).peekNextStartedActivity() == null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the app as the launcher does and lets its first screen settle. */
    static Activity launchSplash() throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        settle(splash, 1000);
        return splash;
    }

    private static Object answered;

    /**
     * Allows the permissions that the activity asked for last, as the system dialog would when the
     * user allows them; returns them, or null when there is no request left to answer.
     */
    static String[] allowPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered || activity.isFinishing()) {
            return null;
        }
        answered = request;
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        return request.requestedPermissions;
    }

    /** Starts the next activity of the app that the given one asked for, or returns null. */
    static Activity followNext(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        if (next == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts shown by the activity and by the dialogs on top of it. */
    static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The backend that startBackend started, to read its log or stop it. */
    static BackendServer backend() {
        return backend;
    }

    /**
     * Starts the app from the launcher as a user who agreed to the privacy consent on an earlier
     * start (the consent's dialog is one per process, as tests of a class share one), allows the
     * phone state and follows the screens it opens until one of the given class shows.
     */
    static Activity startTo(Class<? extends Activity> target) throws InterruptedException {
        com.zero.you.vip.cache.SpUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "sp_isAgree", "1");
        Activity current = launchSplash();
        for (int i = 0; i < 6 && !target.isInstance(current); i++) {
            allowPermissions(current);
            settle(current, 8000);
            current = followNext(current);
            if (current == null) {
                throw new AssertionError("the start stopped before " + target.getSimpleName());
            }
        }
        return current;
    }

    /** Opens a client:// link as another app does: the activity whose filter takes it starts. */
    static Activity openLink(String link) throws ClassNotFoundException {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link));
        android.content.pm.ResolveInfo info = org.robolectric.RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Calls the JS bridge of the page that the activity shows, as the page's script does, and
     * returns the answer that the bridge sends back to the page, unescaped.
     */
    static String callBridge(Activity page, String command, String params) throws InterruptedException {
        com.zero.you.vip.widget.MyWebView web = find(page.getWindow().getDecorView(), com.zero.you.vip.widget.MyWebView.class);
        com.zero.you.vip.bridge.JsBridge bridge = (com.zero.you.vip.bridge.JsBridge)
                shadowOf(web).getJavascriptInterface("BlackCowBuyJSReceiver");
        bridge.universialCall("cb-" + command, command, params, 0);
        settle(page, 300);
        return shadowOf(web).getLastEvaluatedJavascript().replace("\\", "");
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
