/*
 * Applies one popup's settings to a PopupWindow for CustomPopupWindow. PopupParams.apply drives it
 * in a fixed order: set the content from a view or a layout, measure that content, cap the height,
 * size the window, set touch behaviour, then apply the optional alpha and animation. After apply,
 * CustomPopupWindow reads contentView for its size and BottomPopup reads it for its views, so
 * apply must succeed before either does. The context must be an Activity whenever window alpha is
 * used.
 */
package com.zero.you.vip.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zero.you.vip.cache.ViewMeasureUtils;

class PopupHelper {

    private Context context;

    private PopupWindow popupWindow;

    /**
     * Set by applyContent; stays null until a view or a layout is applied.
     */
    View contentView;

    private int layoutRes;
    // 自定义的视图
    private View customView;

    private Window window;

    PopupHelper(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    private void setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    /**
     * A layout resource replaces any custom view.
     */
    public void setLayoutRes(int layoutRes) {
        this.customView = null;
        this.layoutRes = layoutRes;
        applyContent();
    }

    public void setCustomView(View customView) {
        this.customView = customView;
        this.layoutRes = 0;
        applyContent();
    }

    /**
     * A layout resource wins over a custom view; with neither, the previous contentView is passed
     * to the window again.
     */
    private void applyContent() {
        if (layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        } else if (customView != null) {
            contentView = customView;
        }
        popupWindow.setContentView(contentView);
    }

    /**
     * Zero in either dimension makes both dimensions wrap content, so PopupParams' defaults of 0
     * and 0 mean wrap. Negative values such as MATCH_PARENT pass through unchanged.
     */
    private void setPopupSize(int width, int height) {
        if ((width == 0 || height == 0)) {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
        }
    }

    /**
     * Changes the alpha of the whole activity window; dismiss sets it back to 1.
     */
    void setWindowAlpha(float alpha) {
        // 设置Activity中view的透明度
        window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    private void setFocusableAndOutside(boolean outSideTouchable) {
        // A transparent background drawable is set along with outside touch, and focus follows the
        // same flag, so a popup that closes on outside touch also takes focus.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(outSideTouchable);
        popupWindow.setFocusable(outSideTouchable);
    }

    static class PopupParams {

        public Context context;

        public View contentView;
        public int layoutRes;

        /**
         * -1 means no height cap.
         */
        public int maxHeight = -1;
        public int width;
        public int height;
        public boolean useAlpha;
        public float alpha;
        // 是否使用了动画
        public boolean useAnimationStyle;
        public int animationStyle;
        // 点击外部是否消失
        public boolean outsideTouchable = true;

        public PopupParams(Context context) {
            this.context = context;
        }

        public void apply(PopupHelper helper) {
            // A content view wins over a layout resource; with neither, apply throws before
            // changing anything.
            if (contentView != null) {
                helper.setCustomView(contentView);
            } else if (layoutRes != 0) {
                helper.setLayoutRes(layoutRes);
            } else {
                throw new IllegalArgumentException("PopupView's contentView is null");
            }
            // 在 show 之前进行 measure
            ViewMeasureUtils.measure(helper.contentView);
            int calculateHeight = helper.contentView.getMeasuredHeight();
            // The cap replaces the height only when the measured content exceeds it; otherwise the
            // requested height, such as WRAP_CONTENT, stays.
            if (maxHeight != -1 && calculateHeight > maxHeight) {
                height = maxHeight;
            }
            helper.setPopupSize(width, height);
            helper.setFocusableAndOutside(outsideTouchable);
            // 设置透明度
            if (useAlpha) {
                helper.setWindowAlpha(alpha);
            }
            // 设置显示动画
            if (useAnimationStyle) {
                helper.setAnimationStyle(animationStyle);
            }
        }
    }
}
