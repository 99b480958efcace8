// Stand-in written for this project for the DP content SDK: the ad frame of a draw page position
// is hidden or shown.
package com.bytedance.sdk.dp.internal.event;

import com.bytedance.sdk.dp.internal.bus.BusEvent;

public class VisibilityEvent extends BusEvent {

    private final int position;
    private final boolean hidden;

    public VisibilityEvent(int position, boolean hidden) {
        this.position = position;
        this.hidden = hidden;
    }

    public int getPosition() {
        return position;
    }

    public boolean isHidden() {
        return hidden;
    }
}
