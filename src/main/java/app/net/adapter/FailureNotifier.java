/*
 * Runnable that RetryCallback posts to the main thread to deliver a final failure to the owner's
 * ResultCallback, if one is set.
 */
package app.net.adapter;

import com.ralradex.base.common.util.LogUtil;

import retrofit2.Call;

class FailureNotifier implements Runnable {
    final RetryCallback owner;
    final Call call;
    final Throwable error;


    FailureNotifier(RetryCallback owner, Call call, Throwable error) {
        this.owner = owner;
        this.call = call;
        this.error = error;
    }

    @Override
    public void run() {
        if(owner.callback != null) {
            // Listener exceptions are logged, not rethrown, so they cannot escape into the main
            // looper.
            try {
                owner.callback.onFailure(call, error);
            } catch (Throwable err) {
                LogUtil.error(app.net.adapter.RetryCallback.TAG, err.getMessage(), err);
            }
        }
    }

}
