// Stand-in written for this project for the DP content SDK: the draw page's control of which item
// plays.
package com.bytedance.sdk.dp.proguard.draw;

public interface PlayController {
    /** The page now on screen. */
    int getCurrentIndex();

    /** The item on screen has started playing. */
    void notifyStarted();
}
