package com.zero.you.vip.presenter;

import app.net.adapter.RetryCallback;
import com.zero.you.vip.ad.RetryBackoff;

class AchievementRetryBackoff implements RetryCallback.DelayStrategy {
    final MainPresenter presenter;

    AchievementRetryBackoff(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public long delayFor(int failureCount) {
        // The same delays as the online params' retries: 1 gives 2000 ms, 2 gives 4000.
        return RetryBackoff.INSTANCE.delayFor(failureCount);
    }
}
