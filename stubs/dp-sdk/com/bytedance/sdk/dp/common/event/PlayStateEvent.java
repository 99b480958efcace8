// Stand-in written for this project for the DP content SDK: an item's play controls are hidden or
// shown (while a panel covers them).
package com.bytedance.sdk.dp.common.event;

import com.bytedance.sdk.dp.internal.bus.BusEvent;

public class PlayStateEvent extends BusEvent {

    private final long itemId;
    private final boolean hidden;

    public PlayStateEvent(long itemId, boolean hidden) {
        this.itemId = itemId;
        this.hidden = hidden;
    }

    public long getItemId() {
        return itemId;
    }

    public boolean isHidden() {
        return hidden;
    }
}
