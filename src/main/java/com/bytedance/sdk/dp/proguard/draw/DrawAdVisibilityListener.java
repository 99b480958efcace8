/*
 * Bus listener owned by a DrawAdHolder: when a visibility event names the holder's position, it
 * sets the holder's ad frame to INVISIBLE, which keeps its layout space, or back to VISIBLE. Other
 * events are ignored, and any exception, such as a frame that is not yet initialised, is
 * swallowed.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.bytedance.sdk.dp.internal.bus.BusEvent;
import com.bytedance.sdk.dp.internal.bus.BusListener;
import com.bytedance.sdk.dp.internal.event.VisibilityEvent;

class DrawAdVisibilityListener implements BusListener {

    final DrawAdHolder holder;

    DrawAdVisibilityListener(DrawAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onBusEvent(BusEvent event) {
        try {
            if (event instanceof VisibilityEvent) {
                VisibilityEvent visibility = (VisibilityEvent) event;
                if (holder.position == visibility.getPosition()) {
                    holder.adFrame.setVisibility(visibility.isHidden() ? View.INVISIBLE : View.VISIBLE);
                }
            }
        } catch (Throwable e) {
        }
    }
}
