/*
 * Sends the same callback script as DispatchResultRunnable, but first logs the result under the
 * JavaScriptBridge tag.
 */
package com.zero.you.vip.bridge;

import com.ralradex.base.common.util.LogUtil;

class LogReplyRunnable implements Runnable {
    final JsBridge host;
    final ResultBuilder result;
    final String requestId;
    final ErrorResult error;

    LogReplyRunnable(JsBridge host, ResultBuilder result, String requestId, ErrorResult error) {
        this.host = host;
        this.result = result;
        this.requestId = requestId;
        this.error = error;
    }

    @Override
    public void run() {
        // toString is called on the result directly, so the result must not be null.
        LogUtil.error("JavaScriptBridge", "reply\n" + this.result.toString());
        host.webHost.sendResult(JsBridge.buildCallbackScript(requestId, error, result));
    }
}
