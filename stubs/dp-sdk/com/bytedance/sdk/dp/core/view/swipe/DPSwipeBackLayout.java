// Stand-in written for this project for the DP content SDK's swipe-back layout: a swipe to the
// right that starts at the left edge takes the page away (its activity finishes).
package com.bytedance.sdk.dp.core.view.swipe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DPSwipeBackLayout extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;

    private final int edge;
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private SwipeListener listener;
    private float downX;
    private boolean fromEdge;
    private boolean dragging;

    public DPSwipeBackLayout(Context context) {
        this(context, null);
    }

    public DPSwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        edge = Math.round(24 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeBackEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void setSwipeListener(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                fromEdge = downX <= edge;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (fromEdge && !dragging && ev.getX() - downX > touchSlop) {
                    dragging = true;
                    if (listener != null) {
                        listener.onSwipeStateChanged(STATE_DRAGGING);
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        float percent = Math.max(0f, Math.min(1f, (ev.getX() - downX) / Math.max(1, getWidth())));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setTranslationX(percent * getWidth());
                if (listener != null) {
                    listener.onSwipeScroll(0, percent);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (listener != null) {
                    listener.onSwipeStateChanged(STATE_IDLE);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && percent > 0.3f) {
                    swipeBack();
                } else {
                    setTranslationX(0);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void swipeBack() {
        if (listener != null) {
            listener.onSwipeBack();
        }
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        if (listener != null) {
            listener.onSwipeFinish();
        }
    }

    public interface SwipeListener {
        void onSwipeScroll(int edgeFlag, float scrollPercent);

        void onSwipeStateChanged(int state);

        void onSwipeBack();

        void onSwipeFinish();
    }
}
