/*
 * Screen measurement helpers. They convert px to dp using the Context's display density and read
 * the default display's width and height in pixels through WindowManager.
 */
package com.zero.you.vip.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕管理
 */
public class ScreenUtils {


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(Context context, float pxValue) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            // The result is rounded to the nearest dp: 100 px at density 3.0 gives 33.33 + 0.5 =
            // 33.83, which becomes 33. If reading the density throws, the raw px value is
            // truncated and returned.
            return (int) (pxValue / scale + 0.5f);
        } catch (Exception e) {
            return (int) pxValue;
        }
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // With no WindowManager, the new DisplayMetrics keeps its zero defaults, so 0 is returned.
        // getScreenHeight behaves the same way.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics.heightPixels;
    }


}
