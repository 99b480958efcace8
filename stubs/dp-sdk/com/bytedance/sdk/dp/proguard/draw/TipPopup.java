// Stand-in written for this project for the DP content SDK: a tip popped up over a draw page,
// which a drag or a swipe back takes away.
package com.bytedance.sdk.dp.proguard.draw;

import android.content.Context;
import android.widget.PopupWindow;

public class TipPopup extends PopupWindow {

    public TipPopup(Context context) {
        super(context);
    }
}
