package com.zero.you.vip.activity;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.ralradex.base.common.util.LogUtil;

/**
 * Trade callback held for BindTbDialogActivity. Both outcomes are only logged under that
 * activity's tag: failure with code and message, success with the result type's enum name.
 */
class TradeCallback implements AlibcTradeCallback {
    final BindTbDialogActivity activity;

    TradeCallback(BindTbDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String msg) {
        LogUtil.error("BindTbDialogActivity", "i:" + code + "," + "s:" + msg);
    }

    @Override
    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
        LogUtil.error("BindTbDialogActivity", "alibcTradeResult:" + alibcTradeResult.resultType.name());
    }
}
