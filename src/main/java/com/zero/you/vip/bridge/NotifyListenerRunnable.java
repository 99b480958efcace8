/*
 * Passes a named event with two string parameters to the bridge's host dispatcher, together with
 * the bridge's listener.
 */
package com.zero.you.vip.bridge;

class NotifyListenerRunnable implements Runnable {
    final JsBridge dispatcher;
    final String name;
    final String param1;
    final String param2;

    NotifyListenerRunnable(JsBridge dispatcher, String name, String param1, String param2) {
        this.dispatcher = dispatcher;
        this.name = name;
        this.param1 = param1;
        this.param2 = param2;
    }

    @Override
    public void run() {
        // host and listener are read when run executes. A null host drops the event silently.
        if (dispatcher.host != null) {
            dispatcher.host.dispatch(name, param1, param2, dispatcher.listener);
        }
    }
}
