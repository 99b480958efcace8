/*
 * A vertical layout that works as a nested-scrolling parent. Its first child is a LinearLayout
 * holding a collapsible top panel and a sticky bar, and its second child is the scrolling content.
 * As the inner child scrolls, this view first scrolls itself between 0 and the panel's height, so
 * the panel folds away and the sticky bar stays on top. Through childHelper it is also a
 * nested-scrolling child of its own parent, passing on pre-scrolls, leftover scrolls and flings.
 * FlingRunnable runs an OverScroller alongside each fling to track its velocity. When a fling
 * reaches a point this view cannot absorb, the remaining velocity is handed to the outer parent,
 * and the inner child's motion is then swallowed until the fling stops.
 */
package com.zero.you.vip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.ViewCompat;

import com.ralradex.base.common.util.LogUtil;

import java.util.Locale;

public class NestedStickerHeaderLayout extends LinearLayout implements NestedScrollingParent2 {

    /**
     * Tracks fling velocity only. The view is moved by the nested scroll callbacks, not by this
     * runnable.
     */
    private FlingRunnable flingRunnable = new FlingRunnable();
    /**
     * True once the outer parent has accepted a handed-off fling. While it is set, non-touch
     * pre-scrolls are fully consumed here. onStopNestedScroll clears it at the end of the
     * non-touch phase.
     */
    private boolean parentFlinging;

    /**
     * Drives the OverScroller frame by frame with postOnAnimation. The running and pending flags
     * stop a scheduleRun made during run from posting a second copy; instead, endRun posts once
     * after the frame.
     */
    class FlingRunnable implements Runnable {
        private boolean running = false;
        private boolean pending = false;
        private OverScroller scroller;

        FlingRunnable() {
            scroller = new OverScroller(getContext(), scrollInterpolator);
        }

        private void beginRun() {
            pending = false;
            running = true;
        }

        private void endRun() {
            running = false;
            if (pending) {
                scheduleRun();
            }
        }

        @Override
        public void run() {
            beginRun();
            // run only advances the scroller's state. Reposting while computeScrollOffset is true
            // keeps getCurrVelocity current for as long as the fling lasts.
            if (scroller.computeScrollOffset()) {
                scheduleRun();
            }
            endRun();
        }

        void scheduleRun() {
            if (running) {
                pending = true;
            } else {
                // Removing any queued copy first keeps at most one post of this runnable in the
                // queue.
                removeCallbacks(this);
                ViewCompat.postOnAnimation(NestedStickerHeaderLayout.this, this);
            }
        }

        public void fling(int velocityY) {
            // Starts at 0 with unbounded limits, so the fling is never cut short by position. Only
            // its velocity is read later.
            scroller.fling(0, 0, 0, velocityY,
                    Integer.MIN_VALUE, Integer.MAX_VALUE,
                    Integer.MIN_VALUE, Integer.MAX_VALUE);
            scheduleRun();
        }
    }

    static final Interpolator scrollInterpolator = new EaseOutQuintInterpolator();

    protected NestedScrollingChildHelper childHelper = new StickerHeaderScrollHelper(this, this);

    public NestedStickerHeaderLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The first child must be a LinearLayout, otherwise this cast throws. Its second child is
        // taken as the sticky bar.
        LinearLayout layout = (LinearLayout) getChildAt(0);

        View sticky = layout.getChildAt(1);

        // With no sticky bar, the plain LinearLayout measurement is kept.
        if (sticky == null) return;

        View header = getChildAt(0);
        View content = getChildAt(1);
        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();

        // The content gets the full height minus the sticky bar, so once the panel is scrolled
        // away, the bar and the content fill the view exactly.
        int contentMeasureHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - sticky.getMeasuredHeight(), MeasureSpec.EXACTLY);

        content.measure(widthMeasureSpec, contentMeasureHeightSpec);

        // The measured height grows by the collapsible part of the header. Example: with a 1000 px
        // viewport, a 300 px panel and a 100 px bar, the content is 900 px and the layout is 1300
        // px, so a scroll of 300 leaves the bar pinned at the top.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + header.getMeasuredHeight() - sticky.getMeasuredHeight());
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        // Starts tracking the fling's velocity. Returning false lets the inner child still perform
        // its own fling.
        flingRunnable.fling((int) velocityY);
        return false;
    }

    public NestedStickerHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedStickerHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // The scroll range is the top panel's height, so without a panel there is nothing to fold
        // and the event is left untouched.
        View firstPanel = ((LinearLayout) getChildAt(0)).getChildAt(0);
        if (firstPanel == null) return;
        // The outer parent gets first claim on the motion. Only what it leaves, dy minus
        // consumed[1], can fold or expand the panel.
        childHelper.dispatchNestedPreScroll(dx, dy, consumed, null, type);
        int unconsumedY = dy - consumed[1];

        // Folding means scrolling the content up while the panel is not yet fully hidden.
        boolean foldMotion = unconsumedY > 0 && (getScrollY() < firstPanel.getMeasuredHeight());
        // Expanding needs the inner target to be already at its top, so the content scrolls back
        // fully before the panel reappears.
        boolean expandMotion = (unconsumedY < 0 && getScrollY() > 0 && !target.canScrollVertically(-1));

        if (foldMotion || expandMotion) {
            LogUtil.debug("NestedStickerHeaderLayout", String.format(Locale.getDefault(), "onNestedPreScroll , hiddenTop : %b , showTop : %b", foldMotion, expandMotion));
            consumed[1] += unconsumedY;
            // scrollBy goes through the clamping scrollTo below, so the view stops at 0 or at the
            // panel height.
            scrollBy(0, unconsumedY);
        } else {
            if (type == ViewCompat.TYPE_NON_TOUCH) {
                // Only during a fling that still has speed. getCurrVelocity gives a magnitude, and
                // the sign is taken from the direction of the unconsumed motion.
                if (!flingRunnable.scroller.isFinished() && flingRunnable.scroller.getCurrVelocity() != 0) {
                    parentFlinging = childHelper.dispatchNestedPreFling(0, unconsumedY > 0 ? flingRunnable.scroller.getCurrVelocity() : -flingRunnable.scroller.getCurrVelocity());
                    // Forcing the tracker to finish means the hand-off is tried once per fling.
                    flingRunnable.scroller.forceFinished(true);
                }
            }
        }

        if (type == ViewCompat.TYPE_NON_TOUCH) {
            if (parentFlinging) {
                LogUtil.debug("NestedStickerHeaderLayout", "parentFling " + unconsumedY);
                // While the parent flings, the whole dy is reported as consumed, so the inner
                // child stops moving and does not fight the parent.
                consumed[1] = dy;
            }
        }

    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        View firstPanel = ((LinearLayout) getChildAt(0)).getChildAt(0);
        if (firstPanel == null) return;
        // Same fold and expand test as in onNestedPreScroll, this time applied to what the inner
        // child could not scroll.
        boolean foldMotion = dyUnconsumed > 0 && (getScrollY() < firstPanel.getMeasuredHeight());
        boolean expandMotion = dyUnconsumed < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);

        if (foldMotion || expandMotion) {
            LogUtil.debug("NestedStickerHeaderLayout", String.format(Locale.getDefault(), "onNestedScroll , hiddenTop : %b , showTop : %b", foldMotion, expandMotion));
            scrollBy(0, dyUnconsumed);
        } else {
            // Leftover motion that neither the child nor the panel used is passed up to the outer
            // parent, but only when some is actually left.
            if (dyUnconsumed != 0)
                childHelper.dispatchNestedScroll(dxUnconsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type);
        }
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        LogUtil.debug("NestedStickerHeaderLayout", "onSizeChanged " + getChildAt(1).getMeasuredHeight());
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        LogUtil.debug("NestedStickerHeaderLayout", String.format("onStartNestedScroll , child : %s , target : %s ", child.getClass().getSimpleName(), target.getClass().getSimpleName()));

        View firstPanel = ((LinearLayout) getChildAt(0)).getChildAt(0);
        if (firstPanel == null) return false;

        // Only vertical nested scrolls are accepted. The same answer turns nested scrolling on or
        // off for the helper and for the parent view.
        boolean enableNestedScroll = ((axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0);
        childHelper.setNestedScrollingEnabled(enableNestedScroll);
        // The parent is cast to View, so this layout must sit directly inside a View parent.
        ViewCompat.setNestedScrollingEnabled((View) getParent(), enableNestedScroll);
        // The outer nested scroll starts with the same axes and type, so later dispatches through
        // childHelper reach the parent.
        childHelper.startNestedScroll(axes, type);

        return enableNestedScroll;
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        LogUtil.debug("NestedStickerHeaderLayout", String.format("onStopNestedScroll , target : %s ", target.getClass().getSimpleName()));

        childHelper.stopNestedScroll(type);

        // The flag is cleared only when the fling (non-touch) phase ends. A touch stop keeps an
        // ongoing parent fling in place.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            parentFlinging = false;
            LogUtil.debug("NestedStickerHeaderLayout", " stop parentFling");
        }
    }

    /**
     * Every scroll, including scrollBy, passes through here and is clamped to between 0 and the
     * panel height. Example: with a 300 px panel, y = 350 becomes 300 and y = -20 becomes 0.
     */
    @Override
    public void scrollTo(int x, int y) {
        View firstPanel = ((LinearLayout) getChildAt(0)).getChildAt(0);
        if (firstPanel == null) return;
        if (y < 0) y = 0;
        if (y > firstPanel.getMeasuredHeight()) y = firstPanel.getMeasuredHeight();
        // Skipping an unchanged y avoids a redundant scroll call.
        if (y != getScrollY())
            super.scrollTo(x, y);
    }

}
