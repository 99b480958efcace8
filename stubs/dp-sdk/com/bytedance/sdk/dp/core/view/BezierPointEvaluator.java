// Stand-in written for this project for the DP content SDK: a point along a cubic Bezier curve
// from a fixed start to a fixed end, whose two control points are the animated start and end
// values.
package com.bytedance.sdk.dp.core.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierPointEvaluator implements TypeEvaluator<PointF> {

    private final PointF start;
    private final PointF end;

    public BezierPointEvaluator(PointF start, PointF end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public PointF evaluate(float t, PointF control1, PointF control2) {
        float u = 1 - t;
        float a = u * u * u;
        float b = 3 * u * u * t;
        float c = 3 * u * t * t;
        float d = t * t * t;
        return new PointF(a * start.x + b * control1.x + c * control2.x + d * end.x,
                a * start.y + b * control1.y + c * control2.y + d * end.y);
    }
}
