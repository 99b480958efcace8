package com.zero.you.vip.webbridge.webcache;

import app.net.adapter.RetryCallback;

class RetryDelayPolicy implements RetryCallback.DelayStrategy {
    final WebCacheCore owner;

    RetryDelayPolicy(WebCacheCore owner) {
        this.owner = owner;
    }

    @Override
    public long delayFor(int attemptCount) {
        // The delay is 2000 * 2^(n-1): attempt 1 gives 2000, attempt 2 gives 4000. The int cast caps
        // larger values at Integer.MAX_VALUE.
        return (int) (2000.0 * Math.pow(2.0, attemptCount - 1));
    }
}
