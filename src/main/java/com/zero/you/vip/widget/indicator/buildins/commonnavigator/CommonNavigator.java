/*
 * Every init builds a content frame holding a horizontal title row with an indicator layer stacked
 * over it. The frame fills the navigator in adjust mode and sits inside a HorizontalScrollView
 * otherwise. Attaching to a MagicIndicator, setAdapter and notifyDataSetChanged all rebuild
 * through init. The next onLayout records each title's bounds, hands them to the indicator and
 * reapplies the current selection. Pager events then update the titles, go on to the indicator and
 * scroll the row; currentIndex survives rebuilds, clamped to the new count.
 */
package com.zero.you.vip.widget.indicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zero.you.vip.widget.indicator.PagerNavigator;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.base.NavigatorAdapter;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.base.NavigatorIndicator;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.base.NavigatorTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles from a NavigatorAdapter with its indicator drawn over them. In adjust mode the
 * titles share the width; otherwise the row scrolls and keeps the selected title in the middle.
 * With skim-over, the titles passed while the pager moves several pages are faded through too.
 */
public class CommonNavigator extends FrameLayout implements PagerNavigator {
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private NavigatorIndicator indicator;
    private NavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean skimOver;
    private int otherMargin;
    /**
     * The selected page. It is kept across rebuilds.
     */
    private int currentIndex;
    /**
     * The position last applied through onPageSelected. Init sets it to -1 so that the next layout
     * applies the selection again.
     */
    private int lastIndex = -1;
    /**
     * Title bounds from the last layout, in row coordinates and in title order. The indicator is
     * handed this same list.
     */
    private final List<Rect> positions = new ArrayList<>();

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * This and the two setters below take effect only at the next init.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    /** The space left and right of each title, in pixels. */
    public void setOthertMargin(int margin) {
        this.otherMargin = margin;
    }

    public NavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(NavigatorAdapter adapter) {
        this.adapter = adapter;
        // Builds at once only when already attached. Otherwise onAttachToMagicIndicator will build
        // later.
        if (getParent() != null) {
            init();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        init();
    }

    private void init() {
        removeAllViews();
        positions.clear();
        indicator = null;
        lastIndex = -1;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        // Example: with currentIndex 4 and a new count of 3, the index becomes 2; a count of 0
        // gives 0.
        if (currentIndex >= count) {
            currentIndex = Math.max(0, count - 1);
        }
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer = new FrameLayout(getContext());
        if (adjustMode) {
            // With no scroll view, onPageScrolled skips its centering step.
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            // fillViewport stretches the content to at least the scroll view's width when the row
            // is narrower.
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        int width = adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        content.addView(titleContainer, new LayoutParams(width, LayoutParams.MATCH_PARENT));
        // Both layers get the same size, and the indicator layer is added second, so it is drawn
        // over the titles.
        content.addView(indicatorContainer, new LayoutParams(width, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < count; i++) {
            NavigatorTitle title = adapter.getTitleView(getContext(), i);
            // A title that is not a View is skipped, so later titles then sit one place earlier in
            // the row than their adapter index.
            if (!(title instanceof View)) {
                continue;
            }
            LinearLayout.LayoutParams params;
            if (adjustMode) {
                // Zero width with weight 1 shares the row equally. Example: four titles in 360
                // pixels with no margin get 90 each.
                params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            } else {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            params.leftMargin = otherMargin;
            params.rightMargin = otherMargin;
            titleContainer.addView((View) title, params);
        }
        indicator = adapter.getIndicator(getContext());
        // An indicator that is not a View still gets position data and events, but it is never
        // shown.
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Forces a layout pass, so onLayout collects the new title positions.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null || titleContainer == null) {
            return;
        }
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            positions.add(new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom()));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
        }
        // This runs only on the first layout after a rebuild, because lastIndex is -1 then. Later
        // layouts skip it, since onPageSelected makes the two indices equal.
        if (lastIndex != currentIndex) {
            onPageSelected(currentIndex);
            onPageScrolled(currentIndex, 0f, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        // Positions outside the current titles are ignored, including events that arrive before
        // any rows exist.
        if (position < 0 || position >= count) {
            return;
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        // A positive offset means the pager sits between position and position + 1. Both titles
        // get the same offset.
        if (positionOffset > 0f && position + 1 < count) {
            // Example: with currentIndex 3, events at position 0 or 1 fade nothing unless skimOver
            // is set, while position 2 fades titles 2 and 3.
            if (skimOver || Math.abs(currentIndex - position) <= 1) {
                title(position).onLeave(position, count, positionOffset, true);
                title(position + 1).onEnter(position + 1, count, positionOffset, true);
            }
        }
        if (scrollView != null && !positions.isEmpty() && position < positions.size()) {
            Rect current = positions.get(position);
            Rect next = positions.get(Math.min(position + 1, positions.size() - 1));
            // Example: centres at 100 and 300 with an offset of 0.25 give 150. A 200-pixel-wide
            // scroll view then scrolls to 50. On the last title, next is the same rect, so the row
            // holds still.
            float center = current.centerX() + (next.centerX() - current.centerX()) * positionOffset;
            // HorizontalScrollView clamps the value to its child's range, so the first and last
            // titles do not over-scroll.
            scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        if (position < 0 || position >= count) {
            return;
        }
        currentIndex = position;
        // Both indices are set here, so onLayout will not apply this selection again.
        lastIndex = position;
        // Every title is told its state: the chosen one is selected and all the others are
        // deselected.
        for (int i = 0; i < count; i++) {
            if (i == position) {
                title(i).onSelected(i, count);
            } else {
                title(i).onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    private NavigatorTitle title(int index) {
        // Row children are the views returned by getTitleView, so each one is a NavigatorTitle.
        return (NavigatorTitle) titleContainer.getChildAt(index);
    }
}
