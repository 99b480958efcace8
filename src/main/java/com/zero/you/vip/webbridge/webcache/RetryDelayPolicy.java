package com.zero.you.vip.webbridge.webcache;

import app.net.adapter.RetryCallback;

class RetryDelayPolicy implements RetryCallback.DelayStrategy {
    final WebCacheCore owner;

    RetryDelayPolicy(WebCacheCore owner) {
        this.owner = owner;
    }

    @Override
    public long delayFor(int attemptCount) {
        // The delay is 2000^n: attempt 1 gives 2000, attempt 2 gives 4,000,000. The int cast caps
        // larger values at Integer.MAX_VALUE.
        return (int) Math.pow(2000.0, attemptCount);
    }
}
