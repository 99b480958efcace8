/*
 * Frame layout used as the native view behind the JS "JLBaseContainerView" component, where ad
 * views and other native content are placed.
 */
package com.zero.you.vip.reactnative.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RNBaseContainerView extends FrameLayout {
    /**
     * The same Runnable is posted after every layout request. Handler posts are not merged, so
     * several requests before it runs queue it several times.
     */
    private final Runnable layoutTask = new ContainerLayoutRunnable(this);

    public RNBaseContainerView(Context context) {
        super(context);
    }

    public RNBaseContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RNBaseContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void requestLayout() {
        super.requestLayout();
        post(layoutTask);
    }
}
