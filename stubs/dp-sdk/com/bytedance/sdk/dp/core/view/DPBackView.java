// Stand-in written for this project for the DP content SDK's back button: a left-pointing arrow
// drawn in its line colour.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class DPBackView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DPBackView(Context context) {
        this(context, null);
    }

    public DPBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#191919"));
        setClickable(true);
        setContentDescription("back");
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float size = Math.min(w, h) / 3;
        path.reset();
        path.moveTo(w / 2 + size / 2, h / 2 - size);
        path.lineTo(w / 2 - size / 2, h / 2);
        path.lineTo(w / 2 + size / 2, h / 2 + size);
        canvas.drawPath(path, paint);
    }
}
