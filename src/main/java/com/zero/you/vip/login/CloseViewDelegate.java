/*
 * Hooks up the custom popup layout that configureAuthUi registers. Once the auth SDK creates the
 * view, the iv_close icon gets a CloseClickListener bound to this delegate's activity.
 */
package com.zero.you.vip.login;

import android.view.View;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.zero.you.pin.R;

/** 授权弹窗关闭按钮处理 */
class CloseViewDelegate extends AbstractPnsViewDelegate {

    final SubLoginActivity activity;

    CloseViewDelegate(SubLoginActivity activity) { super(); this.activity = activity; }

    @Override
    public void onViewCreated(View view) {
        findViewById(R.id.iv_close).setOnClickListener(new CloseClickListener(this));
    }
}
