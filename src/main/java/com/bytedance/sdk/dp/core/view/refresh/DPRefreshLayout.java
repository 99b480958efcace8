/*
 * A FrameLayout that moves its content by translationY. onInterceptTouchEvent claims a vertical
 * drag only when the content cannot scroll further that way. onTouchEvent turns finger distance
 * into offset and applyOffset pushes it to the views and to the header or footer handler. On
 * release, release picks a resting offset and animateTo runs a 200 ms ValueAnimator with one of
 * this package's listeners, which share the package-visible fields below. While refreshing,
 * loadingMore or animating is set, no new drag is taken.
 */
package com.bytedance.sdk.dp.core.view.refresh;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pull-to-refresh and pull-to-load-more around one content view. Pulling down past refreshOffset
 * and letting go refreshes, pulling as far as maxOffset reports the pull to the header instead, and
 * pulling up past loadMoreOffset loads more; scrolling the content to its end loads more as well.
 * The header and footer move at half the content's offset. The animator listeners in this package
 * drive the moves.
 */
public class DPRefreshLayout extends FrameLayout {

    View headerView;
    View footerView;
    View targetView;
    PullRefreshHandler headerHandler;
    PullRefreshHandler footerHandler;
    OnRefreshListener refreshListener;
    OnLoadMoreListener loadMoreListener;
    AbsListView.OnScrollListener scrollListener;

    /**
     * Positive while pulled down (header side), negative while pulled up (footer side); the
     * content's translationY always equals it.
     */
    float offset;
    float headerHeight;
    float footerHeight;
    float refreshOffset;
    float loadMoreOffset;
    float maxOffset;
    boolean refreshing;
    boolean loadingMore;
    boolean animating;
    boolean pulledToMax;

    private final int touchSlop;
    private boolean loadMoreEnabled = true;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;

    public DPRefreshLayout(Context context) {
        this(context, null);
    }

    public DPRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp turned into pixels: at density 2 the header and footer are 112 px and
        // maxOffset is 320 px.
        headerHeight = 56 * density;
        footerHeight = 56 * density;
        refreshOffset = headerHeight;
        loadMoreOffset = footerHeight;
        maxOffset = 160 * density;
        Indicator header = new Indicator(context);
        Indicator footer = new Indicator(context);
        headerView = header;
        headerHandler = header;
        footerView = footer;
        footerHandler = footer;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child from XML becomes the content; the header and footer are added after
        // it.
        if (getChildCount() > 0) {
            setTarget(getChildAt(0));
        }
    }

    /** The content; it takes the whole layout, with the header above it and the footer below. */
    public void setTarget(View target) {
        targetView = target;
        // A target already placed in XML keeps its own layout params; only a detached view is
        // added here.
        if (target.getParent() == null) {
            addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // The parent check keeps a second setTarget from adding the header and footer again.
        if (headerView.getParent() == null) {
            // Both rest just outside the layout, and come in by half the content's offset.
            LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) headerHeight, Gravity.TOP);
            // The negative margins park the header just above the top edge and the footer just
            // below the bottom edge.
            headerParams.topMargin = (int) -headerHeight;
            addView(headerView, headerParams);
            LayoutParams footerParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) footerHeight, Gravity.BOTTOM);
            footerParams.bottomMargin = (int) -footerHeight;
            addView(footerView, footerParams);
        }
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(new RecyclerScrollListener(this));
        } else if (target instanceof AbsListView) {
            ((AbsListView) target).setOnScrollListener(new ListScrollListener(this));
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** Ends a refresh: the header goes back. */
    public void finishRefresh() {
        headerHandler.onRefreshComplete();
        pulledToMax = false;
        animateTo(0, new HeaderResetAnimatorListener(this));
    }

    /** Ends a load: the footer goes back. */
    public void finishLoadMore() {
        footerHandler.onRefreshComplete();
        animateTo(0, new BottomResetAnimatorListener(this));
    }

    /** The content scrolled: at its end, more is loaded. */
    void onContentScrolled() {
        // The content must be at its end yet scrolled at least once, so a list too short to scroll
        // never loads more by itself.
        if (loadMoreEnabled && !loadingMore && !refreshing && !animating && targetView != null
                && !targetView.canScrollVertically(1) && targetView.canScrollVertically(-1)) {
            animateTo(-loadMoreOffset, new BottomAnimatorUpdateListener(this));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a move, refresh or load runs, every touch goes straight to the content.
        if (targetView == null || animating || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // With touchSlop 16 and the content at its top, a 20 px downward move claims the
                // drag; returning true then takes the rest of the gesture from the content.
                if (dy > touchSlop && !targetView.canScrollVertically(-1)) {
                    dragging = true;
                } else if (dy < -touchSlop && loadMoreEnabled && !targetView.canScrollVertically(1)) {
                    dragging = true;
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
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Halving gives resistance: a 300 px finger move gives an offset of 150.
                float pull = (ev.getY() - downY) / 2;
                if (!loadMoreEnabled && pull < 0) {
                    pull = 0;
                }
                // With maxOffset 320, an 800 px move gives pull 400, clamped to 320; a pull up is
                // clamped to -320 the same way.
                offset = Math.max(-maxOffset, Math.min(maxOffset, pull));
                applyOffset();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                return true;
            default:
                return true;
        }
    }

    /**
     * The header moves by half the offset, so at offset 224 with a 112 px header it sits fully in
     * view.
     */
    private void applyOffset() {
        targetView.setTranslationY(offset);
        if (offset >= 0) {
            headerView.setTranslationY(offset / 2);
            headerHandler.onPullProgress(offset, headerHeight, maxOffset);
        } else {
            footerView.setTranslationY(offset / 2);
            footerHandler.onPullProgress(Math.abs(offset), footerHeight, maxOffset);
        }
    }

    /**
     * maxOffset is tested before refreshOffset because it is the larger bound. At density 2, an
     * offset of 150 settles at 112 and 80 cancels back to 0. An offset of exactly 0 matches no
     * branch, so nothing animates.
     */
    private void release() {
        if (offset >= maxOffset) {
            animateTo(maxOffset, new RefreshAnimatorUpdateListener(this));
        } else if (offset >= refreshOffset) {
            animateTo(refreshOffset, new HeaderAnimatorUpdateListener(this));
        } else if (offset > 0) {
            headerHandler.onRefreshCancel();
            animateTo(0, new HeaderResetAnimatorListener(this));
        } else if (offset <= -loadMoreOffset) {
            animateTo(-loadMoreOffset, new BottomAnimatorUpdateListener(this));
        } else if (offset < 0) {
            footerHandler.onRefreshCancel();
            animateTo(0, new BottomResetAnimatorListener(this));
        }
    }

    /**
     * Cancelling the running animator keeps two listeners from writing offset at once; the new
     * move starts from the current offset.
     */
    private void animateTo(float to, ValueAnimator.AnimatorUpdateListener listener) {
        if (animator != null) {
            animator.cancel();
        }
        animating = true;
        animator = ValueAnimator.ofFloat(offset, to);
        animator.setDuration(200);
        animator.addUpdateListener(listener);
        animator.start();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** The default header and footer: a spinner that shows while a refresh or load runs. */
    static class Indicator extends FrameLayout implements PullRefreshHandler {

        private final ProgressBar progress;

        Indicator(Context context) {
            super(context);
            progress = new ProgressBar(context);
            addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        @Override
        public void onPullProgress(float offset, float height, float maxOffset) {
            // Alpha grows with the pull and reaches 1 at one header height: offset 56 of 112 gives
            // 0.5.
            progress.setAlpha(Math.min(1f, offset / height));
        }

        @Override
        public void onRefreshStart() {
            progress.setAlpha(1f);
        }

        @Override
        public void onRefreshComplete() {
        }

        @Override
        public void onRefreshCancel() {
        }

        @Override
        public void onPulledToMax() {
            progress.setAlpha(1f);
        }
    }
}
