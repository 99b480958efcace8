// Stand-in written for this project for the DP content SDK: a like ("digg") on a feed item changed.
package com.bytedance.sdk.dp.internal.events;

import com.bytedance.sdk.dp.internal.bus.BusEvent;

public class DiggEvent extends BusEvent {

    private final long groupId;
    private final int diggCount;
    private final boolean digged;

    public DiggEvent(long groupId, int diggCount, boolean digged) {
        this.groupId = groupId;
        this.diggCount = diggCount;
        this.digged = digged;
    }

    public long getGroupId() {
        return groupId;
    }

    public int getDiggCount() {
        return diggCount;
    }

    public boolean isDigged() {
        return digged;
    }
}
