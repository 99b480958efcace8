// Stand-in written for this project for the DP content SDK: the video players of its draw pages,
// keyed by the page's params. The stand-in draw page plays no video, so there is never a player to
// free.
package com.bytedance.sdk.dp.internal.draw;

public final class DrawPlayerManager {

    private static final DrawPlayerManager INSTANCE = new DrawPlayerManager();

    private DrawPlayerManager() {
    }

    public static DrawPlayerManager getInstance() {
        return INSTANCE;
    }

    public void unregister(int key) {
    }
}
