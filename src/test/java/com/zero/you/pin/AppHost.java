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

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zero.you.vip.activity.SplashActivity;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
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
    static synchronized String startBackend() {
        String url = System.getProperty("backend.url");
        return url != null ? url : startBackend(null);
    }

    /**
     * Writes a copy of the backend's data whose online params turn ads off (ad_enable false, risk
     * control) and returns its path, for a backend started on it.
     */
    static String adsOffData() throws java.io.IOException {
        return changedData(data -> data.getAsJsonObject("onlineParams").getAsJsonObject("userParams")
                .addProperty("ad_enable", false));
    }

    /** Writes a copy of the backend's data with the change made and returns its path. */
    static String changedData(java.util.function.Consumer<JsonObject> change) throws java.io.IOException {
        JsonObject data;
        try (InputStreamReader in = new InputStreamReader(
                AppHost.class.getClassLoader().getResourceAsStream("backend-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        change.accept(data);
        Path file = Files.createTempFile("backend-data", ".json");
        file.toFile().deleteOnExit();
        Files.writeString(file, data.toString());
        return file.toString();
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
     * Opens a link as the app's code does (DeepLinkRouter, from the screen or the app given) and
     * starts the screen it resolves to; null when the router takes no such link. The starts asked
     * for before the link are dropped.
     */
    static Activity openLink(android.content.Context from, String link) {
        dropStarted();
        if (!com.zero.you.vip.ad.DeepLinkRouter.getInstance().openLink(from, link)) {
            return null;
        }
        return startResolved(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Drops the activity starts that the app asked for so far and no test followed. */
    private static void dropStarted() {
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // asked for before, and not followed
        }
    }

    /** Starts the activity of the app that an intent, explicit or not, resolves to. */
    static Activity startResolved(Intent intent) {
        if (intent == null) {
            return null;
        }
        android.content.pm.ResolveInfo info = org.robolectric.RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(intent, 0);
        if (intent.getComponent() == null && info == null) {
            return null;
        }
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : info.activityInfo.name;
        try {
            return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
    /** Drags a finger over the view by dy pixels (up when negative) and lifts it, as a user pulls a list. */
    static void pull(View view, float dy) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** The texts of every row of a list, each bound as the list binds it when scrolled to. */
    static List<String> rowTexts(androidx.recyclerview.widget.RecyclerView list) {
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
            try {
                holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            } catch (IllegalStateException shownHeader) {
                continue; // a header or footer view that the list shows already
            }
            adapter.bindViewHolder(holder, i);
            collect(holder.itemView, texts);
        }
        return texts;
    }
    /** Taps the shown view that holds the text, through its nearest parent that takes taps. */
    static boolean tapText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) {
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tapText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
    /** The backend that startBackend started, for a test that takes it down and brings it back. */
    static BackendServer backendServer() {
        return backend;
    }
    /**
     * Taps the entry of the signed-in main screen that holds the text and starts what it opens, once
     * the screen has asked for it (300 ms at the most).
     */
    static Activity tapEntry(Activity main, String text) throws InterruptedException {
        if (!tapText(main.getWindow().getDecorView(), text)) {
            throw new AssertionError("no entry " + text + " takes a tap");
        }
        settle(main, 300);
        return followLink(main);
    }

    /**
     * Signs in as user 1001 (launchSignedIn), taps the main screen's entry that holds the text
     * (tapEntry) and returns the screen it opens, of the given type, once it has loaded.
     */
    static <T extends Activity> T openEntry(String text, Class<T> type) throws InterruptedException {
        Activity main = launchSignedIn("tok-1001-fixed");
        settle(main, 1500);
        Activity screen = tapEntry(main, text);
        if (!type.isInstance(screen)) {
            throw new AssertionError("the entry " + text + " opens " + screen + ", not a " + type.getSimpleName());
        }
        settle(screen, 3000);
        return type.cast(screen);
    }

    /**
     * Starts the next activity that the app asked for, an explicit one or a client:// link
     * resolved through the manifest as the system does (nextStarted), passing over intents that
     * start no activity of the app; null when it asked for none.
     */
    static Activity followLink(Activity from) {
        Intent next;
        do {
            next = nextStarted(from);
        } while (next != null && next.getComponent() == null);
        return startResolved(next);
    }

    /** The code that stubs/backend last sent by SMS to the phone, as its log shows it. */
    static String smsCode(String phone) {
        return backend.smsCodeFromLog(phone);
    }

    /** The lines of stubs/backend's log so far. */
    static List<String> backendLog() {
        return backend.logLines();
    }

    /** Follows the activities that the app starts, from the given one, until one of the class shows. */
    static <T extends Activity> T followTo(Activity from, Class<T> target) throws InterruptedException {
        Activity current = from;
        for (int i = 0; i < 6 && current != null && !target.isInstance(current); i++) {
            settle(current, 8000);
            current = followLink(current);
        }
        return target.cast(current);
    }

    /**
     * A start after the privacy consent of an earlier one, without a token: the first
     * login screen is the WeChat one.
     */
    static com.zero.you.vip.WxLoginActivity firstLoginScreen() throws InterruptedException {
        com.zero.you.vip.cache.SpUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "sp_isAgree", "1");
        Activity splash = launchSplash();
        allowPermissions(splash);
        com.zero.you.vip.WxLoginActivity wx = followTo(splash, com.zero.you.vip.WxLoginActivity.class);
        settle(wx, 1000);
        return wx;
    }

    /** From the first login screen, "手机号登录" leads through LoginActivity to the phone login. */
    static com.zero.you.vip.login.SubLoginActivity phoneLoginScreen() throws InterruptedException {
        Activity wx = firstLoginScreen();
        wx.findViewById(R.id.tv_phone_login).performClick();
        settle(wx, 300);
        com.zero.you.vip.login.SubLoginActivity login = followTo(followLink(wx), com.zero.you.vip.login.SubLoginActivity.class);
        settle(login, 1000);
        return login;
    }

    /**
     * Starts the app for a user who agreed to the privacy terms and signed in on an earlier start
     * (the saved consent and token), and returns its main screen once it has settled; the screens
     * that the start itself opened, which are behind it, are dropped.
     */
    static com.zero.you.vip.MainActivity launchSignedIn(String token) throws InterruptedException {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        com.zero.you.vip.cache.SpUtils.putString(app, "sp_isAgree", "1");
        com.zero.you.vip.cache.SpUtils.putString(app, "token", token);
        Activity splash = launchSplash();
        allowPermissions(splash);
        com.zero.you.vip.MainActivity main = followTo(splash, com.zero.you.vip.MainActivity.class);
        settle(main, 1500);
        dropStarted();
        return main;
    }

    /**
     * The next activity intent that the app sent, a client:// link resolved to its activity as the
     * system resolves it; null when none was sent.
     */
    static Intent nextStarted(Activity from) {
        Intent next = shadowOf(from.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() == null) {
            android.content.pm.ResolveInfo info = from.getPackageManager().resolveActivity(next, 0);
            if (info != null) {
                next.setClassName(from, info.activityInfo.name);
            }
        }
        return next;
    }

    /** The shown view under root whose text is the given one, or null. */
    static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Starts stubs/backend with its data read from the file at dataFile (null: the usual one) and
     * points every host key at it; one that runs already is stopped, and the new one takes its port.
     */
    static synchronized String startBackend(String dataFile) {
        try {
            int port = backend != null ? backend.port() : Integer.getInteger("backend.port", 0);
            if (backend != null) {
                backend.stop();
            }
            backend = BackendServer.start(port, dataFile);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        String url = backend.baseUrl();
        for (String key : HOST_KEYS) {
            System.setProperty(key, url);
        }
        System.setProperty("backend.url", url);
        return url;
    }

    /**
     * Answers the permission request that the activity started, as the system's permission screen
     * does: through the activity's result, which also ends the request so that the activity can
     * ask again. Lets the main looper run first, as the request is made there. Returns the permissions
     * asked, or null when no request is open.
     */
    static String[] answerPermissions(Activity activity, boolean allow) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult next;
        do {
            next = shadowOf(activity).getNextStartedActivityForResult();
        } while (next != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction()));
        if (next == null) {
            return null;
        }
        String[] names = next.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(activity.getApplication()).grantPermissions(names);
        }
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, answer);
        return names;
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
            current = followLink(current);
            if (current == null) {
                throw new AssertionError("the start stopped before " + target.getSimpleName());
            }
        }
        return current;
    }

    /** The first view of the type under view (itself included), or null. */
    static <T extends View> T find(View view, Class<T> type) {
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
