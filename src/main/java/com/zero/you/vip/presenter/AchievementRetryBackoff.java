package com.zero.you.vip.presenter;

import app.net.adapter.RetryCallback;

class AchievementRetryBackoff implements RetryCallback.DelayStrategy {
    final MainPresenter presenter;

    AchievementRetryBackoff(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public long delayFor(int failureCount) {
        // A failureCount of 0 gives 2000 ms. From 53 on, the double exceeds Long.MAX_VALUE and the
        // cast yields Long.MAX_VALUE.
        return (long) (2000 * Math.pow(2, failureCount));
    }
}
