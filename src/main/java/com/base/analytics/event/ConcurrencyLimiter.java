/*
 * Counts calls to increment against a fixed limit and throws LimitExceededException once the
 * running count goes past it. No method lowers the count, so the limit caps the total number of
 * increments over the limiter's life.
 */
package com.base.analytics.event;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 用于限制什么场景下 并发数小于某个固定值
 *
 */

class ConcurrencyLimiter {
    private AtomicInteger count = new AtomicInteger(0);
    private AtomicInteger limit = new AtomicInteger(0);

    ConcurrencyLimiter(int limit) {
        this.limit.getAndAdd(limit);
    }

    public static ConcurrencyLimiter withLimit(int limit) {
        return new ConcurrencyLimiter(limit);
    }

    public static ConcurrencyLimiter limitOne() {
        return new ConcurrencyLimiter(1);
    }

    static final class LimitExceededException extends RuntimeException {
        public LimitExceededException(int limit) {
            super(String.format("unexcpet limit %d found", limit));
        }
    }

    public void increment() {
        // With a limit of 1, the first call gives 1 and passes, and the second gives 2 and throws.
        // The count stays raised after the throw.
        int current = count.incrementAndGet();
        if (current > limit.get()) {
            throw new LimitExceededException(limit.get());
        }
    }
}
