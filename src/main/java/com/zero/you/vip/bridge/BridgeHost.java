/*
 * Declares the host callbacks the bridge's runnables use to reach the host's Context, tags and
 * display state, and to send results back.
 */
package com.zero.you.vip.bridge;

import android.content.Context;

public interface BridgeHost {
    void sendResult(String result);

    Context getContext();

    Object getTag(int key);

    void goBack();

    boolean isShown();
}
