/*
 * Styles the status bar from one color. Transparent clears the color and installs a listener that
 * zeroes the top inset, so content lies under the bar. Any other color picks dark or light icons
 * by luminance, removes that listener so default insets apply, and sets the color. Color and inset
 * changes are posted to the UI thread through StatusBarUtils, while icon flags are written
 * directly on the calling thread. The class also reports the bar's height and whether it looks
 * transparent.
 */
package com.zero.you.vip.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

public class StatusBarHelper {
    private static final Object visibilityLock = new Object();
    private static final Object colorLock = new Object();

    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        //根据颜色明暗改变状态栏文字颜色
        if (color == Color.TRANSPARENT) {
            resetStatusBar(activity);
            return;
        }
        // Luminance runs from 0 to 1. White is 1.0 and gets dark icons. Mid gray 0xFF808080 is
        // only about 0.22 and gets light icons, so the 0.5 threshold is not the RGB midpoint.
        if (ColorUtils.calculateLuminance(color) >= 0.5) {
            setLightStatusBarIcons(activity, true);
        } else {
            setLightStatusBarIcons(activity, false);
        }
        StatusBarUtils.setDecorFitsInsets(activity, false);
        StatusBarUtils.setStatusBarColor(activity, color, false);
    }

    public static void resetStatusBar(@NonNull Activity activity) {
        StatusBarUtils.setStatusBarColor(activity, Color.TRANSPARENT, false);
        StatusBarUtils.setDecorFitsInsets(activity, true);
    }

    public static boolean isStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        // Any one condition is enough: the color equals Color.TRANSPARENT exactly, or either
        // fullscreen flag is set. A semi-transparent color does not count.
        return window.getStatusBarColor() == Color.TRANSPARENT
                || (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN
                || (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    }

    public static int getStatusBarHeight(Context context) {
        // Reads the framework's nominal status bar dimension in pixels by resource name. This is
        // not a measured inset.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 设置Activity状态栏文字颜色
     */
    public static void setLightStatusBarIcons(Activity activity, boolean dark) {
        // dark = true adds the light-status-bar flag, which gives dark icons. The current flags
        // are read back and only that bit is toggled, so other system-UI flags survive.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // The light-status-bar flag exists from API 23. On older versions the icons keep their
        // default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int vis = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (dark) {
                //设置颜色后添加View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR，文字颜色会变为黑色
                decorView.setSystemUiVisibility(vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                //设置颜色后去除View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR，文字颜色会变为白色
                decorView.setSystemUiVisibility(vis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
}
