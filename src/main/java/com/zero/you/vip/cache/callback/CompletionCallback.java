/*
 * No-argument hook that the registry invokes on the main thread once its id is dispatched.
 */
package com.zero.you.vip.cache.callback;

public interface CompletionCallback {
    public void onComplete();
}
