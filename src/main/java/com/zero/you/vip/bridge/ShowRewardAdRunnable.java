package com.zero.you.vip.bridge;

/**
 * Hands off to showSharePanel. Every outcome answers callbackId with userChoice "cancel".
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
        dispatcher.showSharePanel(new RewardCancelCallback(this));
    }
}
