// Stand-in written for this project for the DP content SDK's public API: a news feed's callbacks.
// The feed opens the draw video page with it, so it hears that page's callbacks too.
package com.bytedance.sdk.dp;

import com.bytedance.sdk.dp.internal.data.NewsData;

import java.util.Map;

public abstract class IDPNewsListener extends IDPDrawListener {

    public void onDPNewsLike(Map<String, Object> map, NewsData data) {
    }

    public void onDPNewsFavor(Map<String, Object> map, NewsData data) {
    }
}
