/*
 * Listens on the internal event bus for PlayStateEvent messages. When an event's item id matches
 * the holder's itemId, it hides or shows the controls view; other event types are ignored.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

class PlayerStatusListener implements com.bytedance.sdk.dp.internal.bus.BusListener {
    final DrawItemHolder host;

    PlayerStatusListener(DrawItemHolder holder) {
        host = holder;
    }

    @Override
    public void onBusEvent(com.bytedance.sdk.dp.internal.bus.BusEvent event) {
        // Any exception thrown while handling the event is swallowed, so bus delivery goes on.
        try {
            if (event instanceof com.bytedance.sdk.dp.common.event.PlayStateEvent) {
                com.bytedance.sdk.dp.common.event.PlayStateEvent playEvent = (com.bytedance.sdk.dp.common.event.PlayStateEvent) event;
                if (host.itemId == playEvent.getItemId()) {
                    host.controlsView.setVisibility(playEvent.isHidden() ? View.INVISIBLE : View.VISIBLE);
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
