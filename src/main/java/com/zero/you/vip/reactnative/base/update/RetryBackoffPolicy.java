package com.zero.you.vip.reactnative.base.update;

import app.net.adapter.RetryCallback;

class RetryBackoffPolicy implements RetryCallback.DelayStrategy {

    final ReactNativeUpdater updater;

    RetryBackoffPolicy(ReactNativeUpdater updater) {
        this.updater = updater;
    }

    @Override
    public long delayFor(int attempt) {
        return (long)(2000 * Math.pow(2, attempt));
    }
}
