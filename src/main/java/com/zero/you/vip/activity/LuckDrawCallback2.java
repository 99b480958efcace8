/*
 * Closes LuckDrawActivity when the luck-draw result dialog reports a result: onResult calls the
 * held activity's exitActivity.
 */
package com.zero.you.vip.activity;

import com.zero.you.function.luckdraw.LuckDrawResultDialog;

/**
 * 抽奖结果回调
 */
class LuckDrawCallback2 implements LuckDrawResultDialog.ResultListener {

    final LuckDrawActivity activity;

    LuckDrawCallback2(LuckDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult() {
        activity.exitActivity();
    }
}
