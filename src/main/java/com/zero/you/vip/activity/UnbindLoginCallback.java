package com.zero.you.vip.activity;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

/**
 * Implements the Alibc login callback for UnbindActivity and keeps a reference to that activity.
 */
class UnbindLoginCallback implements AlibcLoginCallback {
    final UnbindActivity activity;

    UnbindLoginCallback(UnbindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    @Override
    public void onSuccess(int code, String userId, String nick) {
    }
}
