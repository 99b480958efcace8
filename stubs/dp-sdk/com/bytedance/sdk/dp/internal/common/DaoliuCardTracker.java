// Stand-in written for this project for the DP content SDK's click tracking of its cards. No
// analytics service is reachable here: a click is only logged.
package com.bytedance.sdk.dp.internal.common;

import com.bytedance.sdk.dp.internal.utils.Logger;

public class DaoliuCardTracker {

    private final String event;

    public DaoliuCardTracker(String category, String event) {
        this.event = event;
    }

    public void reportClick(String position) {
        Logger.log("DaoliuCardTracker", event + " click: " + position);
    }
}
