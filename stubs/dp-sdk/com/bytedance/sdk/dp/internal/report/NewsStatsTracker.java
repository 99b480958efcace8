// Stand-in written for this project for the DP content SDK's analytics of a news detail page. No
// analytics service is reachable here, so every action may be told to the host and nothing else is
// kept.
package com.bytedance.sdk.dp.internal.report;

public class NewsStatsTracker {

    public boolean canReportLike() {
        return true;
    }

    public boolean canReportFavor() {
        return true;
    }

    /** Starts a new play's counting. */
    public void reset() {
    }
}
