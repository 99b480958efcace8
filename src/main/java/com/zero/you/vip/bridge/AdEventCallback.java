/*
 * Turns reward-video playback events from the ads library into replies for the ShowAdRunnable that
 * created it. Each reply goes through that runnable's dispatcher under its callbackId, with the ad
 * unit id as "entrance".
 */
package com.zero.you.vip.bridge;

import app.ads.callback.FullCallback;

class AdEventCallback implements FullCallback {
    final ShowAdRunnable source;

    AdEventCallback(ShowAdRunnable source) {
        this.source = source;
    }

    @Override
    public void onPlayComplete() {
        ResultBuilder result = new ResultBuilder().putParam("entrance", source.adUnitId);
        source.dispatcher.dispatch(source.callbackId, null, result);
    }

    @Override
    public void onCancel() {
        // A cancelled play answers with code 205 rather than success.
        ResultBuilder result = new ResultBuilder(ResultCode.ADS_NOT_COMPLETE).putParam("entrance", source.adUnitId);
        source.dispatcher.dispatch(source.callbackId, null, result);
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onPlayFailed(String errorMessage) {
        // A failure sends both an error object, whose domain is the runnable's scene, and a
        // result; each carries code 210.
        ErrorResult error = new ErrorResult(ResultCode.ADS_PLAY_ERROR, source.scene, errorMessage);
        ResultBuilder result = new ResultBuilder(ResultCode.ADS_PLAY_ERROR).putParam("entrance", source.adUnitId);
        source.dispatcher.dispatch(source.callbackId, error, result);
    }
}
