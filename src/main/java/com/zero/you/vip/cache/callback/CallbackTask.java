/*
 * Runnable built by the registry's dispatch that calls the held callback's onComplete when the
 * main thread runs it.
 */
package com.zero.you.vip.cache.callback;

class CallbackTask implements Runnable {
    final CallbackRegistry cache;
    final CompletionCallback callback;

    CallbackTask(CallbackRegistry cache, CompletionCallback callback) {
        this.cache = cache;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onComplete();
    }
}
