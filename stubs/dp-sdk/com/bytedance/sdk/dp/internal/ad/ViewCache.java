// Stand-in written for this project for the DP content SDK's store of loaded ads and of the hosts'
// ad listeners. No ad service is reachable here, so no ad is ever filled.
package com.bytedance.sdk.dp.internal.ad;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ViewCache {

    private static final ViewCache INSTANCE = new ViewCache();

    /** The hosts' ad listeners, by AdSlot.getSlotKey(). */
    public final Map<String, IDPAdListener> adListeners = new ConcurrentHashMap<>();

    private ViewCache() {
    }

    public static ViewCache getInstance() {
        return INSTANCE;
    }

    /** Null: no ad is filled. */
    public AdEntry obtainAd(AdSlot slot) {
        return null;
    }

    /** Forgets what was kept for a widget, by its params' hash code. */
    public void release(int key) {
        adListeners.remove(String.valueOf(key));
    }
}
