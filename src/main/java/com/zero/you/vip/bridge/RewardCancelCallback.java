/*
 * Answers the ShowRewardAdRunnable's callbackId with code 0 and userChoice "cancel" for every
 * panel outcome. Completion, cancellation and failure all produce the same reply, and the failure
 * message is not forwarded.
 */
package com.zero.you.vip.bridge;

import app.ads.callback.ActionCallback;

class RewardCancelCallback implements ActionCallback {
    final ShowRewardAdRunnable parent;

    RewardCancelCallback(ShowRewardAdRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onPlayComplete() {
        parent.dispatcher.dispatch(parent.callbackId, null, new ResultBuilder(ResultCode.SUCCESS).putParam("userChoice", "cancel"));
    }

    @Override
    public void onCancel() {
        parent.dispatcher.dispatch(parent.callbackId, null, new ResultBuilder(ResultCode.SUCCESS).putParam("userChoice", "cancel"));
    }

    @Override
    public void onPlayFailed(String errorMessage) {
        parent.dispatcher.dispatch(parent.callbackId, null, new ResultBuilder(ResultCode.SUCCESS).putParam("userChoice", "cancel"));
    }
}
