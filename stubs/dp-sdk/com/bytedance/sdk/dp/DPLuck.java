// Stand-in written for this project for the DP content SDK's public API: the reward ("luck")
// widget's scenes. No reward service is reachable here, so no scene ever shows a widget.
package com.bytedance.sdk.dp;

public final class DPLuck {

    /** The author page. */
    public static final String SCENE_AUTHOR = "author";

    private DPLuck() {
    }
}
