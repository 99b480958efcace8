/*
 * TextView that centres its text and right-hand compound drawable as one block. Before each draw
 * it measures the text width plus the drawable width plus the drawable padding. It sets a right
 * padding equal to the space left over, which moves the text left, then shifts the canvas right by
 * half of that space.
 */
package com.zero.you.vip.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字与右侧图片居中展示
 */

public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawables[] = getCompoundDrawables();
        if (drawables != null) {
            // getCompoundDrawables returns left, top, right and bottom, so index 2 is the right
            // drawable. Without one, the view draws as a plain TextView.
            Drawable drawableRight = drawables[2];
            if (drawableRight != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableRight.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                setPadding(0, 0, (int) ((getWidth() - bodyWidth)), 0);
                // Example: view width 300, text 120, drawable 24, padding 6 give a body of 150.
                // Right padding becomes 150 and the canvas shifts 75, so the block spans 75 to
                // 225.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }

}
