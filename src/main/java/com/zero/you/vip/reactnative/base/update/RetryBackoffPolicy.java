/*
 * Supplies the delay before each retry of the update request by passing the attempt number to the
 * shared RetryBackoff object.
 */
package com.zero.you.vip.reactnative.base.update;

import app.net.adapter.RetryCallback;
import com.zero.you.vip.ad.RetryBackoff;

class RetryBackoffPolicy implements RetryCallback.DelayStrategy {

    final ReactNativeUpdater updater;

    RetryBackoffPolicy(ReactNativeUpdater updater) {
        this.updater = updater;
    }

    @Override
    public long delayFor(int attempt) {
        return RetryBackoff.INSTANCE.delayFor(attempt);
    }
}
