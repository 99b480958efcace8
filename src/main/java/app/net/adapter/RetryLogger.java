/*
 * Runnable for a scheduled connection retry: it logs the attempt count and URL, then enqueues a
 * newly built Call back into the same RetryCallback.
 */
package app.net.adapter;

import com.ralradex.base.common.util.LogUtil;

import retrofit2.Call;

class RetryLogger implements Runnable {
    final RetryCallback owner;
    final Call call;

    RetryLogger(RetryCallback owner, Call call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        LogUtil.warn(app.net.adapter.RetryCallback.TAG, String.format("retryOnFailed %s times, url=%s",
                owner.connectPolicy.attempts, call.request().url()));
        //有Error才重试的时候，需要重新创建。否则会一直拿同一个Call来尝试重连
        owner.paramCall.createCall().enqueue(owner);
    }
}
