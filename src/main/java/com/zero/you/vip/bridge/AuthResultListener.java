/*
 * Reports AuthManager bind results back to the page: each result is logged and then answered under
 * callbackId as a reply with code 0, whose "state" field holds the outcome.
 */
package com.zero.you.vip.bridge;

import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.wechat.AuthManager;

class AuthResultListener implements AuthManager.AuthListener {
    final JsBridge dispatcher;
    final String callbackId;

    AuthResultListener(JsBridge dispatcher, String callbackId) {
        this.dispatcher = dispatcher;
        this.callbackId = callbackId;
    }

    @Override
    public void onBindResult(String bindCode) {
        LogUtil.error(bindCode);
        // "succeed", "fail" and "cancel" are passed through as they are. Any other code, including
        // null, is reported as "fail", so the page only ever sees those three states.
        if ("succeed".equals(bindCode)) {
            dispatcher.dispatch(callbackId, null, new ResultBuilder().putParam("state", bindCode));
        } else if ("fail".equals(bindCode)) {
            dispatcher.dispatch(callbackId, null, new ResultBuilder().putParam("state", bindCode));
        } else if ("cancel".equals(bindCode)) {
            dispatcher.dispatch(callbackId, null, new ResultBuilder().putParam("state", bindCode));
        } else {
            dispatcher.dispatch(callbackId, null, new ResultBuilder().putParam("state", "fail"));
        }
    }

    @Override
    public void onLoginResult(String errorCode) {

    }
}
