/*
 * Event listener for a DrawNativeAdHolder: when a visibility event carries the holder's position,
 * it sets the holder's ad frame to INVISIBLE while hidden and VISIBLE otherwise. Events of other
 * types or for other positions are ignored, and any exception thrown while handling is swallowed.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.bytedance.sdk.dp.internal.bus.Event;
import com.bytedance.sdk.dp.internal.bus.EventListener;
import com.bytedance.sdk.dp.internal.event.VisibilityEvent;

class DrawNativeAdVisibilityListener implements EventListener {

    final DrawNativeAdHolder holder;

    DrawNativeAdVisibilityListener(DrawNativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onEvent(Event event) {
        try {
            if (event instanceof VisibilityEvent) {
                VisibilityEvent visibility = (VisibilityEvent) event;
                if (holder.position == visibility.getPosition()) {
                    holder.adFrame.setVisibility(visibility.isHidden() ? View.INVISIBLE : View.VISIBLE);
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
