package com.zero.you.vip.presenter;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

/**
 * The logout result is ignored. BindTaobaoCallback reports the failed bind, not this class.
 */
class BindTbFailureLogoutCallback implements AlibcLoginCallback {

    final BindTaobaoCallback presenter;

    BindTbFailureLogoutCallback(BindTaobaoCallback pst) {
        presenter = pst;
    }

    @Override
    public void onSuccess(int i, String s, String s1) {
        // 退出登录成功

    }

    @Override
    public void onFailure(int i, String s) {
        // 退出登录失败
    }
}
