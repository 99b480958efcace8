/*
 * A LinearLayout that, when needsMeasure has been set, replaces its measured height with the sum
 * of its children's measured heights. That height is then reported to an OnSizeChangedListener
 * during the same measure pass. Each requestLayout also posts a RelayoutRunnable for this view.
 * Attach and detach are only logged.
 */
package com.zero.you.vip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralradex.base.common.util.LogUtil;

public class RNAutoSizeView extends LinearLayout {

    public RNAutoSizeView(@NonNull Context context) {
        super(context);
    }

    public RNAutoSizeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RNAutoSizeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        LogUtil.error(RNAutoSizeView.class.getSimpleName(), hashCode() + " onAttachedToWindow");
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        LogUtil.error(RNAutoSizeView.class.getSimpleName(), hashCode() + " onDetachedFromWindow");
        super.onDetachedFromWindow();
    }

    private boolean measureFlag = false;
    /**
     * A one-shot flag set from inside the package. It is cleared on the next measure, so later
     * passes keep the plain LinearLayout size until it is set again.
     */
    boolean needsMeasure = false;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The children must be measured first, because the sum below reads their measured heights.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!needsMeasure) return;
        needsMeasure = false;
        // Example: children of 120 and 80 px give 200, whatever the height spec allowed. Margins,
        // padding and dividers are not added.
        int childrenHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            childrenHeight += getChildAt(i).getMeasuredHeight();
        }
        // The spec's size is only logged and does not limit the result.
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        LogUtil.debug(RNAutoSizeView.class.getSimpleName(), hashCode() + " onMeasure childheight " + childrenHeight + " maxHieght " + parentHeight);
        setMeasuredDimension(getMeasuredWidth(), childrenHeight);
        // The listener is called from inside onMeasure with the new height, before layout has
        // completed.
        if (sizeListener != null) sizeListener.onSizeChanged(childrenHeight);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        LogUtil.debug(RNAutoSizeView.class.getSimpleName(), hashCode() + " requestLayout ");
        // Every layout request queues one runnable, so repeated calls queue one each.
        post(new RelayoutRunnable(this));
    }

    private OnSizeChangedListener sizeListener;

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        sizeListener = listener;
    }

    public interface OnSizeChangedListener {
        void onSizeChanged(int size);
    }
}
