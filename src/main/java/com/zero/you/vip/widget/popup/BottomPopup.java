/*
 * Builds a bottom popup around the caller's content. The builder inflates a common frame that has
 * a close button and places the caller's view in the frame's content container. build hands that
 * frame to CustomPopupWindow with a 0.5 dim amount, a bottom animation, full width, the chosen
 * height and a cap of half the screen height. The constructor wires the close button to dismiss
 * the window, and show places the window at the bottom of the screen. setContentView or
 * setContentLayout must run before build; otherwise the frame is null and PopupParams.apply
 * throws.
 */
package com.zero.you.vip.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.zero.you.vip.utils.ScreenUtils;
import com.zero.you.pin.R;

public class BottomPopup {

    View contentView;

    CustomPopupWindow popup;

    private BottomPopup(CustomPopupWindow popup) {
        contentView = popup.getContentView();
        this.popup = popup;
        // Pressing close dismisses the window, and CustomPopupWindow.dismiss also resets the
        // window alpha.
        contentView.findViewById(R.id.iv_close).setOnClickListener(new PopupDismissListener(BottomPopup.this));
    }

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    public void show() {
        popup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    public static class Builder {

        Activity activity;

        View contentView;

        /**
         * Defaults to wrap content; content that measures taller than half the screen is still cut
         * to the cap.
         */
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        ContentCreatedListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Each call inflates a fresh frame, so only the last call's view is kept.
         */
        public Builder setContentView(View view) {
            contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.popup_buttom_common, null, false);
            FrameLayout container = contentView.findViewById(R.id.fl_content_container);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.addView(view, params);
            return this;
        }

        public Builder setContentLayout(Context context, @LayoutRes int layout) {
            setContentView(LayoutInflater.from(context).inflate(layout, null, false));
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setCreatedListener(ContentCreatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The listener receives the frame, not the caller's view, and is called before the window
         * is built and measured.
         */
        public BottomPopup build() {
            if (listener != null) {
                listener.onCreated(contentView);
            }
            CustomPopupWindow.PopupWindowBuilder popupBuilder = new CustomPopupWindow.PopupWindowBuilder(activity);
            popupBuilder.setContentView(contentView);
            // 自定义背景暗度
            popupBuilder.setDimAmount(0.5F);
            // 设置弹窗 动画
            popupBuilder.setAnimationStyle(R.style.CommonBottomPop);

            // Example: on a screen 2000 px tall, content measuring more than 1000 px is cut to
            // 1000.
            int maxHeight = (int) (ScreenUtils.getScreenHeight(activity) * 0.5);
            popupBuilder.setMaxHeight(maxHeight);
            // 设置是否需要控制点击外部消失弹窗，默认点击外部消失弹窗
            popupBuilder.setOutsideTouchable(true);
            popupBuilder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, height);
            CustomPopupWindow popupWindow = popupBuilder.build();
            return new BottomPopup(popupWindow);
        }

        public interface ContentCreatedListener {
            void onCreated(View contentView);
        }
    }
}
