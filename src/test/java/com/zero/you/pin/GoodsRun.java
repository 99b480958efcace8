package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zero.you.vip.MainActivity;
import com.zero.you.vip.ad.DeepLinkRouter;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The goods tests' way in: signed in from the launcher, then the links and taps of the app. */
final class GoodsRun {
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new HashMap<>();

    private GoodsRun() {
    }

    /** Starts the app as the launcher does for a user who agreed and holds the given token. */
    static MainActivity signedIn(String token) throws Exception {
        AppHost.startBackend();
        return AppHost.launchSignedIn(token);
    }

    /** Opens a client:// link from the given screen as the app's router does, and lets it load. */
    static Activity openLink(Activity from, String link) throws Exception {
        DeepLinkRouter.getInstance().openLink(from, link);
        return next(from, 3000);
    }

    /**
     * Starts the screen that the given one asked for last (an app link resolved as the system
     * does), lets it load for the given time and returns it, or null when none was asked for.
     */
    static Activity next(Activity from, long millis) throws Exception {
        AppHost.settle(from, 300);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            return null;
        }
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        AppHost.settle(controller.get(), millis);
        return controller.get();
    }

    /** The user comes back to a screen of the app from the one it opened (e.g. a shop page). */
    static void comeBack(Activity to, long millis) throws Exception {
        CONTROLLERS.get(to).pause().stop().restart().start().resume();
        AppHost.settle(to, millis);
    }

    /** The URL that a page of a web view shows (a trade SDK's page, the app's web screen). */
    static String shownUrl(Activity page) {
        List<WebView> found = new ArrayList<>();
        collectWebViews(page.getWindow().getDecorView(), found);
        assertEquals("one web view on " + page, 1, found.size());
        return shadowOf(found.get(0)).getLastLoadedUrl();
    }

    private static void collectWebViews(View view, List<WebView> found) {
        if (view instanceof WebView) {
            found.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWebViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
