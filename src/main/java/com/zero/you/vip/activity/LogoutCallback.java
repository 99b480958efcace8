/*
 * Callback passed to the Taobao logout in BindLoginCallback.onFailure. Both outcomes are ignored,
 * so the logout result never changes the bind flow.
 */
package com.zero.you.vip.activity;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

class LogoutCallback implements AlibcLoginCallback {
    final BindLoginCallback activity;

    LogoutCallback(BindLoginCallback activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    @Override
    public void onSuccess(int code, String userId, String nick) {

    }
}
