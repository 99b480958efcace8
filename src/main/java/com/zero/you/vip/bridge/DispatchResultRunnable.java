/*
 * Holds one reply (a request id, an optional error and a result). When run, it builds the callback
 * script and sends it through the bridge's web host.
 */
package com.zero.you.vip.bridge;

class DispatchResultRunnable implements Runnable {
    final JsBridge host;
    final String requestId;
    final ErrorResult error;
    final ResultBuilder result;

    DispatchResultRunnable(JsBridge host, String requestId, ErrorResult error, ResultBuilder result) {
        this.host = host;
        this.requestId = requestId;
        this.error = error;
        this.result = result;
    }

    @Override
    public void run() {
        host.webHost.sendResult(JsBridge.buildCallbackScript(requestId, error, result));
    }
}
