/*
 * Receives the result of the Alibc logout that BindTaobaoCallback starts on failure; both outcomes
 * return without changing state or notifying the view.
 */
package com.zero.you.vip.presenter;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

class BindTbFailureLogoutCallback implements AlibcLoginCallback {

    final BindTaobaoCallback presenter;

    BindTbFailureLogoutCallback(BindTaobaoCallback pst) {
        presenter = pst;
    }

    @Override
    public void onSuccess(int code, String userId, String nick) {
        // 退出登录成功

    }

    @Override
    public void onFailure(int code, String msg) {
        // 退出登录失败
    }
}
