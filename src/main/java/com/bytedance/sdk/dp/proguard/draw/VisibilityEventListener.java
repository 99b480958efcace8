/*
 * Listens on the event bus and shows or hides the holder's overlay view when an
 * ItemVisibilityEvent carries the same item id as the holder. Other event types are ignored, and
 * any exception thrown while handling is swallowed.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

class VisibilityEventListener implements com.bytedance.sdk.dp.base.bus.EventListener {
    final VideoPlayerHolder owner;

    VisibilityEventListener(VideoPlayerHolder videoPlayerHolder) {
        this.owner = videoPlayerHolder;
    }

    @Override
    public void onEvent(com.bytedance.sdk.dp.base.bus.Event arg) {
        try {
            if (arg instanceof com.bytedance.sdk.dp.base.events.ItemVisibilityEvent) {
                com.bytedance.sdk.dp.base.events.ItemVisibilityEvent biz = (com.bytedance.sdk.dp.base.events.ItemVisibilityEvent) arg;
                if (owner.itemId == biz.getItemId()) {
                    // A hidden item maps to INVISIBLE rather than GONE, so the overlay keeps its
                    // layout space.
                    owner.overlayView.setVisibility(biz.isHidden() ? View.INVISIBLE : View.VISIBLE);
                }
            }
        } catch (Throwable e) {
        }
    }
}
