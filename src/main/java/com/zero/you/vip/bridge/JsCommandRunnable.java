/*
 * Logs a received command with its parameters, then replies to the host.
 */
package com.zero.you.vip.bridge;

import com.ralradex.base.common.util.LogUtil;

import java.util.Map;

final class JsCommandRunnable implements Runnable {
    final String command;
    final Map params;
    final BridgeHost callback;
    final String callbackId;

    JsCommandRunnable(String command, Map params, BridgeHost callback, String callbackId) {
        this.command = command;
        this.params = params;
        this.callback = callback;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        // params may be null, in which case it is logged as "null".
        LogUtil.error("JavaScriptBridge", String.format("cmd : %s\nparams: %s", command, params == null ? null : params.toString()));
        // The reply is the callbackId string itself, not a ResultBuilder payload.
        callback.sendResult(callbackId);
    }
}
