/*
 * When run, builds a callback script from three strings and hands it to a BridgeHost, so the send
 * happens on whichever thread runs this.
 */
package com.zero.you.vip.bridge;

final class CallbackReplyRunnable implements Runnable {
    final BridgeHost callback;
    final String arg1;
    final String arg2;
    final String arg3;

    CallbackReplyRunnable(BridgeHost callback, String arg1, String arg2, String arg3) {
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void run() {
        callback.sendResult(JsBridge.buildCallbackScript(this.arg1, this.arg2, this.arg3));
    }
}
