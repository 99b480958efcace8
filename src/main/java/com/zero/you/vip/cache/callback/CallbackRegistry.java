/*
 * Keeps one completion callback per string id and runs it on the main thread when that id is
 * dispatched. Callbacks are held through weak references, so a callback with no other strong
 * reference may be collected and then silently skipped. Dispatch removes the entry before running
 * it, so a second dispatch of the same id does nothing.
 */
package com.zero.you.vip.cache.callback;

import com.ralradex.base.common.util.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class CallbackRegistry {

    /**
     * Plain HashMap with no locking; registering an id again replaces the earlier callback for it.
     */
    Map<String, WeakReference<CompletionCallback>> callbacks = new HashMap<>();
    public static CallbackRegistry getInstance() { return InstanceHolder.instance; }
    private CallbackRegistry() {}

    public void register(String cid, CompletionCallback callback) {
        if (cid == null) {
            return;
        }
        this.callbacks.put(cid, new WeakReference<>(callback));
    }

    public void dispatch(String cid) {
        if (cid == null) {
            return;
        }
        // Removing the entry before invoking means each registration fires at most once, even if
        // its callback was already collected.
        WeakReference<CompletionCallback> ref = callbacks.remove(cid);
        if (ref != null) {
            CompletionCallback callback = ref.get();
            if (callback != null) {
                ThreadUtils.runOnMainThread(new CallbackTask(this, callback));
            }
        }
    }
    private static class InstanceHolder {
        static CallbackRegistry instance = new CallbackRegistry();
    }
}
