package com.zero.you.vip.presenter;

import app.net.adapter.RetryCallback;

class LoginRetryBackoff implements RetryCallback.DelayStrategy {
    final MainPresenter presenter;

    LoginRetryBackoff(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public long delayFor(int failureCount) {
        // The delay in ms is 2000 to the power of failureCount: 1 gives 2000, 2 gives 4,000,000.
        return (long) Math.pow(2000,failureCount);
    }
}
