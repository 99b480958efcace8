package com.zero.you.vip.widget.view;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 comes once the ad has been on screen for a whole refresh interval: from then on the
 * view counts as ready to change its ad.
 */
class RefreshHandlerCallback implements Handler.Callback {
    final AutoChangeNativeAdView view;

    RefreshHandlerCallback(AutoChangeNativeAdView view) {
        this.view = view;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            view.activeDuration = view.refreshInterval;
            return true;
        }
        return false;
    }
}
