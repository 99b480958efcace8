package com.zero.you.pin;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;


import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's Start command (not part of the test suite): starts stubs/backend, launches the app
 * the way the launcher does, answers the privacy consent and the permission request as a new
 * user would (agree, allow), follows each activity that the app starts and prints, for each
 * screen, its activity name and the texts visible on it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    @Test
    public void start() throws Exception {
        Activity activity = AppHost.launchSplash();
        for (int screens = 0; activity != null && screens < 8; screens++) {
            AppHost.settle(activity, 8000);
            print(activity);
            if (answerPrivacy(activity) || answerPermissions(activity)) {
                screens--;
                continue;
            }
            activity = AppHost.followLink(activity);
        }
    }

    /** Allows the permissions that the activity asked for, as the system dialog would. */
    private static boolean answerPermissions(Activity activity) {
        String[] asked = AppHost.allowPermissions(activity);
        if (asked == null) {
            return false;
        }
        System.out.println("-> allow " + Arrays.toString(asked));
        return true;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        for (String text : AppHost.visibleTexts(activity)) {
            System.out.println("   " + text);
        }
    }

    /** Taps "agree" on the privacy consent when it shows. */
    private static boolean answerPrivacy(Activity activity) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View agree = dialog.isShowing() ? dialog.findViewById(R.id.tv_agree) : null;
            if (agree != null) {
                System.out.println("-> tap " + ((android.widget.TextView) agree).getText());
                agree.performClick();
                return true;
            }
        }
        return false;
    }
}
