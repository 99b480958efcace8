/*
 * A PopupWindow configured through PopupHelper. The builder collects settings in PopupParams, and
 * build creates the window and applies them. Applying sets the content, measures it, sizes the
 * window, sets focus and outside touch, and applies the optional alpha and animation. dismiss
 * resets the alpha to 1. getWidth and getHeight report the content view's measured size rather
 * than the values set on the window.
 */
package com.zero.you.vip.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.Px;

/**
 * description ：弹窗基础
 */
public class CustomPopupWindow extends PopupWindow {

    /**
     * Holds the content view and changes the activity window's alpha.
     */
    final PopupHelper helper;

    @Override
    public void dismiss() {
        super.dismiss();
        helper.setWindowAlpha(1f);
    }

    @Override
    public int getHeight() {
        return helper.contentView.getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        return helper.contentView.getMeasuredWidth();
    }

    private CustomPopupWindow(Context context) {
        helper = new PopupHelper(context, this);
    }

    public static class PopupWindowBuilder {

        private final PopupHelper.PopupParams params;

        private ShowListener listener;

        public PopupWindowBuilder(Context context) {
            params = new PopupHelper.PopupParams(context);
        }

        public PopupWindowBuilder setContentView(View contentView) {
            this.params.contentView = contentView;
            // A content view replaces any layout resource.
            this.params.layoutRes = 0;
            return this;
        }

        public PopupWindowBuilder setMaxHeight(@Px int maxHeight) {
            this.params.maxHeight = maxHeight;
            return this;
        }

        public PopupWindowBuilder setSize(int width, int height) {
            this.params.width = width;
            this.params.height = height;
            return this;
        }

        /**
         * Despite the method name, this sets the alpha of the activity window rather than dimming
         * behind the popup; 0.5 leaves the whole activity half transparent until dismiss.
         */
        public PopupWindowBuilder setDimAmount(float alpha) {
            this.params.useAlpha = true;
            this.params.alpha = alpha;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
            this.params.outsideTouchable = touchable;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            this.params.useAnimationStyle = true;
            this.params.animationStyle = animationStyle;
            return this;
        }

        public CustomPopupWindow build() {
            CustomPopupWindow popup = new CustomPopupWindow(params.context);
            params.apply(popup.helper);
            // The listener is called only when the content came from a layout resource, and
            // setContentView clears that resource.
            if (listener != null && params.layoutRes != 0) {
                listener.onShow(popup.helper.contentView, params.layoutRes);
            }
            return popup;
        }
    }

    public interface ShowListener {
        void onShow(View popupView, int layoutId);
    }

}
