/*
 * Finishes the wait on online parameters for SubLoginActivity. initView passes an instance to
 * initOnlineParams. When it is resumed it ignores the result value, clears the loading indicator,
 * hides the guide views if ads are disabled, and applies the privacy checkbox rule again.
 */
package com.zero.you.vip.login;

import android.content.Intent;

import com.zero.you.vip.ad.OnlineParamsManager;
import com.zero.you.vip.coroutine.PrintingContinuation;

/** 在线参数初始化完成后的回调：关闭加载，按需隐藏引导页并设置隐私勾选 */
class AutoLoginContinuation extends PrintingContinuation<kotlin.Unit> {
    final SubLoginActivity activity;
    final Intent intent;
    AutoLoginContinuation(SubLoginActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
    @Override
    public void resumeWith(Object result) {
        activity.dismissLoading();
        if (OnlineParamsManager.getInstance().isAdDisabled()) {
            activity.hideGuideViews();
        }
        activity.checkBoxHide.setChecked(
                intent.getBooleanExtra("isCheck", LoginUiHelper.shouldCheckPrivacyByDefault())
        );
    }
}
