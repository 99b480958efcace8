/*
 * A GridView that measures itself tall enough to hold every row, so it shows all its items at full
 * height instead of scrolling them.
 */
package com.zero.you.vip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyListView extends GridView {
    public MyListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec, because the top two bits
        // hold the mode. Using AT_MOST with it lets GridView total the height of all rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
