/*
 * A ClassicsFooter whose finish step sets the footer's own title text and hides the progress icon.
 * Every other behaviour is inherited.
 */
package com.zero.you.vip.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class RefreshFooter extends ClassicsFooter {
    public RefreshFooter(Context context) {
        super(context);
    }

    public RefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When there is more data, shows a success or no-more-data message, stops or resets the icon, hides it
     * and returns the finish duration. Otherwise returns 0.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (!mNoMoreData) {
            if (success) {
                mTitleText.setText(ClassicsFooter.REFRESH_FOOTER_FINISH);
            } else {
                // On failure the title reads "no more data" rather than a failure message.
                mTitleText.setText("没有更多数据");
            }
            Drawable d = mProgressView.getDrawable();
            if (d instanceof Animatable) {
                Animatable a = ((Animatable) d);
                if (a.isRunning()) {
                    a.stop();
                }
            } else {
                // A non-animatable icon has any rotation reset at once (duration 0).
                mProgressView.animate().rotation(0f).setDuration(0);
            }
            mProgressView.setVisibility(GONE);//隐藏动画
            return mFinishDuration;
        }
        // When no more data is flagged, nothing is changed. Returning 0 means the layout adds no
        // finish delay.
        return 0;
    }

}
