package com.base.analytics.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Static helpers for screen density, size, fullscreen flags and orientation.
 */
public class WindowUtils {

    //--------------------------------------------- 屏幕

    @SuppressWarnings("ConstantConditions")
    public static float getDensity(Context context) {
        try {
            // Any failure, including a null context, yields 1.0, the baseline density of 160 dpi.
            return context.getResources().getDisplayMetrics().density;
        } catch (Throwable e) {
            e.printStackTrace();
            return 1.0F;
        }
    }

    /**
     * Set the activity content to fullscreen mode
     *
     * @param context your activity
     */
    public static void enableFullscreen(Activity context) {
        if (context == null) return;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Set the activity content from fullscreen mode
     *
     * @param context your activity
     */
    public static void disableFullscreen(Activity context) {
        if (context == null) return;
        context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Is the content of the activity displayed fullscreen?
     *
     * @param context your activity
     * @return boolean
     */
    public static boolean isFullscreen(Activity context) {
        if (context == null) return false;
        // True only when the FULLSCREEN bit is set in the window flags.
        return (context.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * Toggle the fullscreen mode of the activity
     *
     * @param context your activity
     */
    public static void toggleFullscreen(Activity context) {
        if (context == null) return;
        Window window = context.getWindow();
        int flags = window.getAttributes().flags;
        // The decision uses FULLSCREEN alone, but the toggle also adds and clears
        // LAYOUT_NO_LIMITS. enable and disable touch only FULLSCREEN, so mixing the two paths can
        // leave LAYOUT_NO_LIMITS set.
        if ((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * @param context your activity
     * @return int
     */
    public static int getScreenWidth(Context context) {
        // Returns -1 for a null context.
        if (context == null) return -1;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Point point = new Point();
        // getRealSize (API 17+) includes system decorations such as the navigation bar; getSize
        // does not. The same device can therefore report different values on older versions. The
        // value follows the current orientation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) wm.getDefaultDisplay().getRealSize(point);
        else wm.getDefaultDisplay().getSize(point);
        return point.x;
    }

    /**
     * @param context your activity
     * @return int
     */
    public static int getScreenHeight(Context context) {
        if (context == null) return -1;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) wm.getDefaultDisplay().getRealSize(point);
        else wm.getDefaultDisplay().getSize(point);
        return point.y;
    }

    //------------------------------------------------------------------------ 手机方向

    /**
     * Is the activity in landscape mode?
     *
     * @param context your activity
     * @return boolean
     */
    public static boolean isLandscape(Context context) {
        if (context == null) return false;
        // A configuration that is neither landscape nor portrait makes both isLandscape and
        // isPortrait return false.
        int orientation = context.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Set the activity in landscape mode
     *
     * @param context your activity
     */
    public static void setLandscape(Activity context) {
        if (context == null) return;
        // Requests a fixed orientation. Rotating a running activity is a configuration change.
        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Is the activity in portrait mode?
     *
     * @param context your activity
     * @return boolean
     */
    public static boolean isPortrait(Context context) {
        if (context == null) return false;
        int orientation = context.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Set the activity in portrait mode
     *
     * @param context your activity
     */
    public static void setPortrait(Activity context) {
        if (context == null) return;
        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
