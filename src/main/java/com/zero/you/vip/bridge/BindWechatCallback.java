/*
 * Receives AuthManager results for a WeChat bind started by WechatBindTask and replies to the page
 * through that task's JsBridge, under the task's request id.
 */
package com.zero.you.vip.bridge;

import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.wechat.AuthManager;

class BindWechatCallback implements AuthManager.AuthListener {
    final WechatBindTask task;

    BindWechatCallback(WechatBindTask task) {
        this.task = task;
    }

    @Override
    public void onBindResult(String code) {
        // Bind results are only logged, and no reply is sent from here.
        LogUtil.error("调用bindWechatAccount：result is " + code);
    }

    @Override
    public void onLoginResult(String code) {
        LogUtil.error("调用bindWechatAccount：result is " + code);
        JsBridge host = this.task.host;
        String requestId = this.task.requestId;
        // The reply is always SUCCESS, and the auth code travels as stateCode, so the page reads
        // the outcome from stateCode rather than from the result code.
        ResultBuilder result = new ResultBuilder(ResultCode.SUCCESS);
        result.putParam("stateCode", code);
        host.dispatch(requestId, null, result);
    }
}
