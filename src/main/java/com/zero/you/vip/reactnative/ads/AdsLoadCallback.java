package com.zero.you.vip.reactnative.ads;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import app.ads.callback.ResultCallback;

/**
 * Passes the ad load result to the task's ErrorReporter: JS receives (null, {code: 0}) on success,
 * (null, {code: -1}) when no ad loads.
 */
class AdsLoadCallback extends ResultCallback {
    final AdsLoadTask task;
    AdsLoadCallback(AdsLoadTask task) {
        this.task = task;
    }
    @Override
    public void onFailed(String errMsg) {
        WritableMap result = Arguments.createMap();
        result.putInt("code", -1);
        task.callback.reportError(null, result);
    }

    @Override
    public void onSuccess() {
        WritableMap result = Arguments.createMap();
        result.putInt("code", 0);
        task.callback.reportError(null, result);
    }
}
