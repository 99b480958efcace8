package com.zero.you.vip.activity;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

class UnbindLoginCallback implements AlibcLoginCallback {
    final UnbindActivity activity;

    UnbindLoginCallback(UnbindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String s) {
    }

    @Override
    public void onSuccess(int i, String s, String s2) {
    }
}
