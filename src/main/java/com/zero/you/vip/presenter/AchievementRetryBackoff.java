package com.zero.you.vip.presenter;

import app.net.adapter.RetryCallback;

class AchievementRetryBackoff implements RetryCallback.DelayStrategy {
    final MainPresenter presenter;

    AchievementRetryBackoff(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public long delayFor(int failureCount) {
        // A failureCount of 0 gives 1 ms. From 6 on, the double exceeds Long.MAX_VALUE and the
        // cast yields Long.MAX_VALUE.
        return (long) Math.pow(2000, failureCount);
    }
}
