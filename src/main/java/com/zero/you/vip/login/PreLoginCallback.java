/*
 * Answers the auth SDK's pre-login result for LoginTokenListener's activity. Success and failure
 * take the same step: they request a login token only while the phone field is empty.
 */
package com.zero.you.vip.login;

import com.ralradex.base.common.util.LogUtil;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.zero.you.vip.utils.TextStyleUtils;

class PreLoginCallback implements PreLoginResultListener {
    final LoginTokenListener holder;

    PreLoginCallback(LoginTokenListener holder) {
        this.holder = holder;
    }

    @Override
    public void onTokenFailed(String vendor, String reason) {
        // A number already typed keeps the user on the captcha path, so no token is requested;
        // 2000 is passed as the request's timeout argument.
        if (TextStyleUtils.isEmptyString(TextStyleUtils.getViewText(this.holder.activity.et_account))) {
            LogUtil.debug("BaseActivity", "onTokenFailed " + vendor + reason);
            holder.activity.authHelper.getLoginToken(holder.activity, 2000);
        }
    }

    @Override
    public void onTokenSuccess(String vendor) {
        // The same empty-field check as the failure case applies, and the vendor and current time
        // are logged.
        if (TextStyleUtils.isEmptyString(TextStyleUtils.getViewText(this.holder.activity.et_account))) {
            LogUtil.debug("BaseActivity", "onTokenSuccess " + vendor + System.currentTimeMillis());
            holder.activity.authHelper.getLoginToken(holder.activity, 2000);
        }
    }

}
