package com.zero.you.vip.presenter;

import app.net.adapter.RetryCallback;
import com.zero.you.vip.ad.RetryBackoff;

class LoginRetryBackoff implements RetryCallback.DelayStrategy {
    final MainPresenter presenter;

    LoginRetryBackoff(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public long delayFor(int failureCount) {
        // The delay in ms starts at 2000 and doubles with each failure: 1 gives 2000, 2 gives 4000.
        return RetryBackoff.INSTANCE.delayFor(failureCount);
    }
}
