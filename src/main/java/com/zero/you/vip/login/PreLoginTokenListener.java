/*
 * Follows a login-page pre-acceleration started by LoginTokenResultListener: whether it succeeded
 * or failed, if the account field is still empty, it requests a login token through the activity's
 * auth helper with a limit of 2000.
 */
package com.zero.you.vip.login;

import com.ralradex.base.common.util.LogUtil;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.zero.you.vip.utils.TextStyleUtils;

class PreLoginTokenListener implements PreLoginResultListener {
    final LoginTokenResultListener tokenListener;

    PreLoginTokenListener(LoginTokenResultListener loginTokenResultListener) {
        tokenListener = loginTokenResultListener;
    }

    @Override
    public void onTokenFailed(String vendor, String reason) {
        // The activity is reached through the token listener's field, so this listener works on
        // the same LoginActivity as the listener that created it.
        if (TextStyleUtils.isEmptyString(TextStyleUtils.getViewText(tokenListener.activity.et_account))) {
            LogUtil.debug("BaseActivity", "onTokenFailed " + vendor + reason);
            tokenListener.activity.authHelper.getLoginToken(tokenListener.activity, 2000);
        }
    }

    @Override
    public void onTokenSuccess(String vendor) {
        if (TextStyleUtils.isEmptyString(TextStyleUtils.getViewText(tokenListener.activity.et_account))) {
            LogUtil.debug("BaseActivity", "onTokenSuccess " + vendor + System.currentTimeMillis());
            tokenListener.activity.authHelper.getLoginToken(tokenListener.activity, 2000);
        }
    }
}
