// Stand-in written for this project for the DP content SDK: hears a video player's events.
package com.bytedance.sdk.dp.core.vod;

import com.bytedance.sdk.dp.internal.player.PlayerEvent;

public interface PlayerListener {
    void onPlayerEvent(PlayerEvent event);
}
