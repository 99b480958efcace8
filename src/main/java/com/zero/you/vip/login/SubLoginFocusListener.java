/*
 * Logs focus gains and losses of the view it watches, with messages naming et_account, under the
 * SubLoginActivity tag at error level; it changes no state and does not call back into the
 * activity.
 */
package com.zero.you.vip.login;

import android.view.View;

import com.ralradex.base.common.util.LogUtil;

class SubLoginFocusListener implements View.OnFocusChangeListener {
    final SubLoginActivity activity;

    SubLoginFocusListener(SubLoginActivity subLoginActivity) {
        activity = subLoginActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            LogUtil.error("SubLoginActivity", "et_account获取到焦点");
        } else {
            LogUtil.error("SubLoginActivity", "et_account没有获取到焦点");
        }
    }
}
