package com.zero.you.vip.bridge;

import com.zero.you.vip.ads.AdsManager;

/**
 * Plays adUnitId once the backend's daily limit allows it (else the limit dialog). AdEventCallback
 * answers callbackId and uses scene only as the error domain.
 */
class ShowAdRunnable implements Runnable {
    final JsBridge dispatcher;
    final String adUnitId;
    final String callbackId;
    final String scene;

    ShowAdRunnable(JsBridge dispatcher, String adUnitId, String callbackId, String scene) {
        this.dispatcher = dispatcher;
        this.adUnitId = adUnitId;
        this.callbackId = callbackId;
        this.scene = scene;
    }

    @Override
    public void run() {
        AdsManager.INSTANCE.showReward(adUnitId, new AdEventCallback(this));
    }
}
