/*
 * Drives a WeChat bind for one request. When its host fragment is added, it registers
 * BindWechatCallback with the bridge. When the user returns, it schedules
 * BindWechatTimeoutRunnable on the main thread 6000 ms later as a state-based fallback reply.
 */
package com.zero.you.vip.bridge;

import com.ralradex.base.common.util.ThreadUtils;
import com.ralradex.base.common.fragment.DelegateFragment;

class WechatBindTask implements DelegateFragment.ReturnCallback {
    final JsBridge host;
    final String requestId;

    WechatBindTask(JsBridge host, String requestId) {
        this.host = host;
        this.requestId = requestId;
    }

    @Override
    public void onAdded() {
        JsBridge host = this.host;
        host.bindWechatListener(host.webHost.getContext(), new BindWechatCallback(this));
    }

    @Override
    public void onReturn() {
        ThreadUtils.runOnMainThreadDelayed(new BindWechatTimeoutRunnable(this), 6000L);
    }
}
