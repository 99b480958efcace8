// Stand-in written for this project for the DP content SDK's public API: a video card's callbacks.
// The card opens the draw video page with it, so it hears that page's callbacks too.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPVideoSingleCardListener extends IDPDrawListener {

    public void onDPClientShow(Map<String, Object> map) {
    }

    public void onDPClick(Map<String, Object> map) {
    }
}
