// Stand-in written for this project for the DP content SDK: the bar under an ad page of the draw
// feed (its like, comment and share buttons). With no ad filled here, it shows nothing of its own.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.proguard.draw.DrawGuideHelper;

public class DPDrawAdCommLayout extends FrameLayout {

    private DrawGuideHelper.GuideCallback callback;

    public DPDrawAdCommLayout(Context context) {
        this(context, null);
    }

    public DPDrawAdCommLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickDrawListener(DrawGuideHelper.GuideCallback callback) {
        this.callback = callback;
    }

    public void reset() {
        setVisibility(GONE);
    }

    public void refresh() {
    }

    public void release() {
        callback = null;
    }
}
