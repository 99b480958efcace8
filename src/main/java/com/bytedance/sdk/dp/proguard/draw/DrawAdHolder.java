/*
 * Binds one ad item of the draw pager to its layout. On bind it registers a bus listener for
 * visibility events, resets the bottom layout, and fills the ad frame with the view of the ad it
 * already holds, or else one taken from the ad cache for its slot. Each bind attaches a new
 * AdPlayStateListener that carries the bound position. When the item turns invisible, the first
 * descendant of the ad view whose class is named EmptyView is removed from its parent, and it is
 * added back when the item is visible again. Recycling undoes the bind and destroys the held ad.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPDrawAdCommLayout;
import com.bytedance.sdk.dp.internal.ad.AdEntry;
import com.bytedance.sdk.dp.internal.ad.AdSlot;
import com.bytedance.sdk.dp.internal.ad.ViewCache;
import com.bytedance.sdk.dp.internal.app.AppContext;
import com.bytedance.sdk.dp.internal.bus.BusCenter;
import com.bytedance.sdk.dp.internal.bus.BusListener;
import com.bytedance.sdk.dp.internal.settings.SettingsManager;
import com.bytedance.sdk.dp.internal.utils.DisplayUtils;

import java.util.Map;

public class DrawAdHolder extends DrawItemHolder<PlaybackPlaceholder> {

    /**
     * Set on init and on bind; DrawAdVisibilityListener compares it with event positions and
     * matches() compares it with the asked position.
     */
    int position;
    /**
     * Reset to false by each bind and set to true by the play listener on start; the play listener
     * reads it to decide whether continue is reported.
     */
    boolean started;
    FrameLayout adFrame;
    private DPDrawAdCommLayout commLayout;             // 广告底部布局

    private PlaybackPlaceholder item; // 占位元素
    private AdEntry ad;  // 待展示广告

    private View emptyView;  // 广告占位视图
    private View adView;     // 广告视图
    AdSlot adSlot;   // 广告槽元素

    private BusListener visibilityListener;    // 广告显隐监听
    /**
     * Also given to the bottom layout as its click listener, and queried by the play listener for
     * the current position.
     */
    DrawGuideHelper.GuideCallback callback;             // 外部回调

    /**
     * Parent the EmptyView was taken from, kept so reattachEmptyView can put it back; it is not
     * cleared after reattaching.
     */
    private ViewGroup emptyParent;

    DrawAdHolder(AdSlot adSlot, DrawGuideHelper.GuideCallback callback) {
        visibilityListener = new DrawAdVisibilityListener(this);
        this.adSlot = adSlot;
        this.callback = callback;
    }

    /**
     * Removing first lets the add succeed when the view is still attached, because addView throws
     * for a child that already has a parent, and repeated calls leave a single copy. The view is
     * appended after the parent's other children, and any error is swallowed.
     */
    public void reattachEmptyView() {
        try {
            if (emptyParent != null && emptyView != null) {
                emptyParent.removeView(emptyView);
                emptyParent.addView(emptyView);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Does nothing until an ad is held. The search starts at adView, so a null or non-group adView
     * finds nothing and detaches nothing.
     */
    public void detachEmptyView() {
        if (ad == null) {
            return;
        }

        try {
            emptyView = findEmptyView(adView);
            if (emptyView == null) {
                return;
            }

            ViewParent parent = emptyView.getParent();
            if (parent instanceof ViewGroup) {
                emptyParent = (ViewGroup) parent;
            }
            if (emptyParent != null && emptyView != null) {
                emptyParent.removeView(emptyView);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Clears the frame and the started flag before anything else, so a bind that finds no ad
     * leaves an empty frame and no stale playback state.
     */
    private void bindAdAt(int position) {
        adFrame.removeAllViews();
        started = false;

        AdEntry ad = this.ad;
        if (ad == null) {
            // Used only when no ad is held yet. A null result keeps this.ad null, so the next bind
            // asks the cache again.
            ad = ViewCache.getInstance().obtainAd(adSlot);
            // 没有广告可展示
            if (ad == null) {
                return;
            }
        }

        // 广告信息及视图的绑定
        this.ad = ad;
        // The play listener is replaced on every bind, so events are compared against the position
        // of the latest bind.
        bindAdListener(ad, position);
        adView = ad.getView();
        if (adView != null) {
            adFrame.addView(adView);
        }
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_item_draw_video_ad;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        reattachEmptyView();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        detachEmptyView();
    }

    @Override
    protected void onInitView(PlaybackPlaceholder item, int position, @NonNull View root) {
        this.position = position;
        this.item = item;
        adFrame = root.findViewById(R.id.ttdp_draw_item_ad_frame);
        commLayout = root.findViewById(R.id.ttdp_draw_item_ad_comm_layout);
    }

    @Override
    protected void onBindData(boolean isVisible, PlaybackPlaceholder item, int position, @NonNull View root) {
        this.position = position;
        this.item = item;
        // Paired with removeListener in onRecycle.
        BusCenter.getInstance().addListener(visibilityListener);

        commLayout.setClickDrawListener(callback);
        commLayout.reset();
        commLayout.refresh();
        adFrame.setVisibility(View.VISIBLE);

        bindAdAt(position);
    }

    @Override
    protected void onRecycle() {
        BusCenter.getInstance().removeListener(visibilityListener);
        adFrame.removeAllViews();
        // Destroying and clearing the ad makes the next bind take a fresh ad from the cache
        // instead of reusing this one.
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
        if (commLayout != null) {
            commLayout.release();
        }
    }

    @Override
    public boolean matches(int position, Object item) {
        // The item is compared by identity (==), not equals, so an equal but different placeholder
        // object does not match.
        return position == this.position && item == this.item;
    }

    private void bindAdListener(AdEntry ad, int position) {
        if (ad == null) {
            return;
        }

        Map extras = ad.getExtras();
        ad.setPlayListener(new AdPlayStateListener(this, position, ad, extras));
    }

    /**
     * Searches depth first in child order and matches on the simple class name only. For a root
     * with children [container > [EmptyView], EmptyView], the EmptyView inside container is
     * returned, because it is reached first. Non-group views give null.
     */
    private View findEmptyView(View adView) {
        if (adView instanceof ViewGroup) {
            ViewGroup vGroup = (ViewGroup) adView;
            for (int i = 0; i < vGroup.getChildCount(); i++) {
                View child = vGroup.getChildAt(i);
                String childName = child.getClass().getSimpleName();
                if ("EmptyView".equals(childName)) {
                    return child;
                } else {
                    View found = findEmptyView(child);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Screen height in pixels minus the clamped top margin from settings and the clamped bottom
     * value. For example, if dp2px turns 1 dp into 2 px on an 800 dp screen, a top margin of 100
     * and a bottom of -20 give 1600 - 100 - 0 = 1500.
     */
    public static int computeAdHeight(int bottomInt) {
        return DisplayUtils.dp2px(DisplayUtils.getScreenHeightDp(AppContext.getContext()))
                - clampAdHeight(SettingsManager.getInstance().getAdTopMargin()) - clampAdHeight(bottomInt);
    }

    /**
     * Clamps to the range from 0 to half the screen height in pixels. On the 1600 px screen above,
     * -20 becomes 0 and 1000 becomes 800, so two maximal margins leave a height of 0.
     */
    private static int clampAdHeight(int value) {
        int height = value >= 0 ? value : 0;
        return Math.min(height, DisplayUtils.dp2px(DisplayUtils.getScreenHeightDp(AppContext.getContext()) / 2f));
    }
}
