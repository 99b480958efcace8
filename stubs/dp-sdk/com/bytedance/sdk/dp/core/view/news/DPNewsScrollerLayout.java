// Stand-in written for this project for the DP content SDK: the scrolling body of a news page,
// whose web page and lists change height as they load.
package com.bytedance.sdk.dp.core.view.news;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class DPNewsScrollerLayout extends ScrollView {

    public DPNewsScrollerLayout(Context context) {
        this(context, null);
    }

    public DPNewsScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Measures the body again after a part of it changed height. */
    public void updateHeight() {
        requestLayout();
    }
}
