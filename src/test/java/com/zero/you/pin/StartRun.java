package com.zero.you.pin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.zero.you.vip.activity.SplashActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's Start command (not part of the test suite): starts stubs/backend, launches the app
 * the way the launcher does, answers the privacy consent and the permission request as a new
 * user would (agree, allow), follows each activity that the app starts and prints, for each
 * screen, its activity name and the texts visible on it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    static {
        try {
            AppHost.startBackend();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        for (int screens = 0; activity != null && screens < 8; screens++) {
            AppHost.settle(activity, 8000);
            print(activity);
            if (answerPrivacy(activity) || answerPermissions(activity)) {
                screens--;
                continue;
            }
            activity = AppHost.followNext(activity);
        }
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

    private static Object answered;

    /** Allows the permissions that the activity asked for, as the system dialog would. */
    private static boolean answerPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered || activity.isFinishing()) {
            return false;
        }
        answered = request;
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        System.out.println("-> allow " + Arrays.toString(request.requestedPermissions));
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        return true;
    }
}
