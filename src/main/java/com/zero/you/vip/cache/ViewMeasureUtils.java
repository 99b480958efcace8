package com.zero.you.vip.cache;

import android.view.View;

/**
 * Measures a view that is not laid out yet, so its wanted size can be read.
 */
public class ViewMeasureUtils {

    public static void measure(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }
}
