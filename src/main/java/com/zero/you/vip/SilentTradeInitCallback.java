/*
 * AlibcTradeInitCallback that does nothing on success and drops the failure code and message
 * unlogged.
 */
package com.zero.you.vip;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

class SilentTradeInitCallback implements AlibcTradeInitCallback {

    final BcBuyApplication application;

    SilentTradeInitCallback(BcBuyApplication owner) {
        this.application = owner;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
