/*
 * Checks that declining the splash screen's privacy dialog twice exits the app without storing
 * consent. The first decline brings up a confirmation AlertDialog. Its negative button leads to
 * System.exit, which a temporary SecurityManager records and turns into an exception so the test
 * JVM keeps running.
 */
package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zero.you.vip.cache.SpUtils;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The privacy consent that the splash screen asks for. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    @Test
    public void disagreeingTwiceEndsTheApp() throws Exception {
        Activity splash = AppHost.launchSplash();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        AppHost.settle(splash, 500);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());

        // The previous manager is kept so that finally can put it back once the exit has been
        // caught.
        SecurityManager previous = System.getSecurityManager();
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            AppHost.settle(splash, 200);
        } catch (SecurityException expected) {
            // The app asked the VM to exit.
        } finally {
            System.setSecurityManager(previous);
        }
        // status starts at -1, so a run that never asks to exit fails here, and the exit code must
        // be 1.
        assertEquals(1, status[0]);
        // The stored flag must still read "0", the same as its default, so declining stored no
        // consent.
        assertEquals("0", SpUtils.get(splash, "sp_isAgree", "0"));
    }
}
