/*
 * Posts status bar changes to the activity's UI thread as StatusBarTask runnables. Their final run
 * method catches and logs any Throwable, so a failing window call cannot crash the UI thread.
 */
package com.zero.you.vip.utils;

import android.app.Activity;
import android.os.Build;

import com.ralradex.base.common.util.LogUtil;

public class StatusBarUtils {

    public static void setDecorFitsInsets(Activity activity, boolean enable) {
        // runOnUiThread runs the task immediately when already on the UI thread; otherwise it
        // posts it.
        activity.runOnUiThread(new TransparentStatusBarTask(activity, enable));
    }

    public static void setStatusBarColor(Activity activity, int color, boolean animate) {
        if (activity == null) {
            LogUtil.warn("ReactNative", "StatusBarModule: Ignored status bar change, current activity is null.");
            return;
        }

        // Status bar colors exist from API 21, so earlier devices skip the change silently, with
        // no log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.runOnUiThread(new SolidStatusBarTask(activity, animate, color));
        }
    }

    static abstract class StatusBarTask implements Runnable {
        @Override
        public final void run() {
            try {
                applyStatusBar();
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }

        abstract void applyStatusBar();
    }
}
