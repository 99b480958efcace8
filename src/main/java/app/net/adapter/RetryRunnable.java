/*
 * Runnable for a caller-requested retry: it copies the task's parameter into the shared call
 * factory, then builds and enqueues a new Call with the same RetryCallback.
 */
package app.net.adapter;

class RetryRunnable implements Runnable{
    final RetryCallback owner;
    final app.net.adapter.RequestTask request;


    RetryRunnable(RetryCallback owner, app.net.adapter.RequestTask request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        RetryableCall.ParamCall paramCall = owner.paramCall;
        paramCall.withParam(request.getParam());
        paramCall.createCall().enqueue(owner);
    }
}
