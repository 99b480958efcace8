// Stand-in written for this project for the DP content SDK: the burst of hearts over a like
// button. The stand-in draws none, and leaves every touch to the button.
package com.bytedance.sdk.dp.core.view.digg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DPDiggAnimView extends View {

    public DPDiggAnimView(Context context) {
        super(context);
    }

    public DPDiggAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** False: the touch is not taken, so it goes on to the button as a click. */
    public boolean handleTouch(View button, boolean liked, MotionEvent event) {
        return false;
    }
}
