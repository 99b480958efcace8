/*
 * Static helpers that reach the application Context through BcBuyApplication, load drawables,
 * convert between px and dp using the display density, and keep one random identifier in SpUtils
 * storage so it is created once and reused.
 */
package com.zero.you.vip.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.zero.you.vip.BcBuyApplication;
import com.zero.you.vip.cache.SpUtils;

import java.util.UUID;

public class AppUtils {

    public static Context getAppContext() {
        return BcBuyApplication.getAppContext();
    }

    public static Resources getAppResources() {
        return getAppContext().getResources();
    }

    /**
     * 通过id获取drawble
     *
     * @param id drawableID
     * @return Drawable
     */
    public static Drawable getDrawableById(@DrawableRes int id) {
        return ContextCompat.getDrawable(getAppContext(), id);
    }

    /**
     * px 转化为 dp
     *
     * @param px int
     * @return float
     */
    public static float pxToDp(int px) {
        // Plain float division with no rounding, so 30 px at density 2.0 gives 15.0.
        return px / getAppResources().getDisplayMetrics().density;
    }

    /**
     * dp 转化为 px
     *
     * @param dp float
     * @return int
     */
    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, which truncates to 26.
        return (int) (dp * getAppResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getUniqueId(Context context) {
        String uniqueid = "";
        // An empty or missing "uuid" entry makes a new random UUID that is saved under that key.
        // Later calls read the stored value back, so the id stays the same until the stored entry
        // is cleared.
        if (SpUtils.getString(context, "uuid", "").equals("")) {
            uniqueid = UUID.randomUUID().toString();
            //保存数据
            SpUtils.putString(context, "uuid", uniqueid);
        } else {
            //得到数据
            uniqueid = SpUtils.getString(context, "uuid", "");
        }
        return uniqueid;
    }


}
