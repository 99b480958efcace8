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

    /**
     * Starts the app as a signed-in user does: the consent given and the token saved on an earlier
     * start, launched as the launcher does, the permission allowed, and the screens it starts
     * followed up to the main one.
     */
    static com.zero.you.vip.MainActivity startSignedIn(String token) throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        com.zero.you.vip.cache.SpUtils.putString(app, "sp_isAgree", "1");
        com.zero.you.vip.cache.SpUtils.putString(app, "token", token);
        Activity current = launchSplash();
        for (int i = 0; i < 6 && current != null && !(current instanceof com.zero.you.vip.MainActivity); i++) {
            allowPermissions(current);
            settle(current, 8000);
            current = followNext(current);
        }
        if (!(current instanceof com.zero.you.vip.MainActivity)) {
            throw new AssertionError("the start did not reach the main screen");
        }
        settle(current, 1000);
        return (com.zero.you.vip.MainActivity) current;
    }

    /** Opens a client:// link from the activity through the app's router and starts its screen. */
    static Activity openLink(Activity from, String link) throws Exception {
        com.zero.you.vip.ad.DeepLinkRouter.getInstance().openLink(from, link);
        Intent next = shadowOf(from).getNextStartedActivity();
        android.content.pm.ResolveInfo target = from.getPackageManager().resolveActivity(next, 0);
        Class<? extends Activity> cls = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
        Activity opened = Robolectric.buildActivity(cls, next).setup().get();
        settle(opened, 1000);
        return opened;
    }
}
