// Stand-in written for this project for the DP content SDK: an event of a video player (31: an ad
// in the player went full screen, 32: it left full screen).
package com.bytedance.sdk.dp.internal.player;

public class PlayerEvent {

    public static final int TYPE_AD_FULLSCREEN = 31;
    public static final int TYPE_AD_EXIT_FULLSCREEN = 32;

    private final int type;

    public PlayerEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
