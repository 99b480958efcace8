/*
 * FrameLayout used as the ad container. Every requestLayout also posts AdsLayoutTask, so each
 * layout request is followed by an explicit measure and layout at the view's current bounds.
 */
package com.zero.you.vip.reactnative.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SettingAdsRnView extends FrameLayout {

    /**
     * A single task instance is reused for every post from this view.
     */
    private final Runnable layoutTask = new AdsLayoutTask(this);

    public SettingAdsRnView(@NonNull Context context) {
        super(context);
    }

    public SettingAdsRnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingAdsRnView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // post runs the task later on the UI thread, after the normal layout request has been
        // recorded.
        this.post(layoutTask);
    }
}
