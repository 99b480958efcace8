/*
 * Only onSwipeBack acts: it calls the TipPopup's dismiss, while scroll progress and state changes
 * are ignored.
 */
package com.bytedance.sdk.dp.proguard.draw;

import com.bytedance.sdk.dp.core.view.swipe.DPSwipeBackLayout;

/**
 * Dismisses the popup once the swipe-back gesture completes.
 */
class SwipeBackListener implements DPSwipeBackLayout.SwipeListener {
    final TipPopup host;

    SwipeBackListener(TipPopup popup) {
        host = popup;
    }

    @Override
    public void onSwipeScroll(int edgeFlag, float scrollPercent) {
    }

    @Override
    public void onSwipeStateChanged(int state) {
    }

    @Override
    public void onSwipeBack() {
        host.dismiss();
    }

    /**
     * Left empty, because dismissal already happens in onSwipeBack.
     */
    @Override
    public void onSwipeFinish() {
    }
}
