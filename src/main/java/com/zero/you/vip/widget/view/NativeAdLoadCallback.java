package com.zero.you.vip.widget.view;

import app.ads.callback.ResultCallback;

/**
 * Marks the view's ad as loaded and passes the result on to the caller's callback, if any.
 */
class NativeAdLoadCallback extends ResultCallback {
    final AutoChangeNativeAdView view;
    final ResultCallback callback;

    NativeAdLoadCallback(AutoChangeNativeAdView view, ResultCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onSuccess() {
        view.adLoaded = true;
        view.scheduleRefresh();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onFailed(String msg) {
        if (callback != null) {
            callback.onFailed(msg);
        }
    }
}
