/*
 * Runs after the user comes back from the bind flow. Only when AuthManager still reports state "4"
 * does it reply to the page, with SUCCESS and stateCode "3", under the task's request id.
 */
package com.zero.you.vip.bridge;

import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.wechat.AuthManager;

class BindWechatTimeoutRunnable implements Runnable {
    final WechatBindTask task;

    BindWechatTimeoutRunnable(WechatBindTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        LogUtil.error("调用bindWechatAccount：onReturn");
        // For any other state, no reply is sent from here.
        if ("4".equals(AuthManager.getInstance().getState())) {
            JsBridge host = this.task.host;
            String requestId = this.task.requestId;
            ResultBuilder result = new ResultBuilder(ResultCode.SUCCESS);
            result.putParam("stateCode", "3");
            host.dispatch(requestId, null, result);
        }
    }
}
