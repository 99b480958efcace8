/*
 * Default delay strategy that returns 0 for every attempt, so resends are posted to run without
 * waiting.
 */
package app.net.adapter;

class ZeroDelayStrategy implements RetryCallback.DelayStrategy {
    final RetryCallback.RetryPolicy policy;

    ZeroDelayStrategy(RetryCallback.RetryPolicy policy) {
        this.policy = policy;
    }

    @Override
    public long delayFor(int attempts) {
        return 0;
    }
}
