package com.zero.you.vip.bridge;

/**
 * Hands off to showRewardAd. Every outcome answers callbackId with userChoice "cancel".
 */
class ShowRewardAdRunnable implements Runnable {
    final String callbackId;
    final JsBridge dispatcher;

    ShowRewardAdRunnable(JsBridge dispatcher, String callbackId) {
        this.dispatcher = dispatcher;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        dispatcher.showRewardAd(new RewardCancelCallback(this));
    }
}
