/*
 * Main-thread runnable that gives the listener a checked response and a RequestTask built from the
 * same call.
 */
package app.net.adapter;

import retrofit2.Call;
import retrofit2.Response;

class SuccessNotifier implements Runnable {
    final RetryCallback owner;
    final Call call;
    final Response response;

    SuccessNotifier(RetryCallback owner, Call call, Response response) {
        this.owner = owner;
        this.call = call;
        this.response = response;
    }

    @Override
    public void run() {
        if(owner.callback != null) {
            try {
                owner.callback.onSuccess(new RequestTask(owner, call), response);
            } catch (Throwable err) {
                owner.notifyFailure(call, err);
            }
        }
    }
}
