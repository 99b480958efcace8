/*
 * Hooks into the auth page's custom view and, once it is created, wires the close icon to an
 * AuthCloseClickListener, which reaches LoginActivity through this delegate's activity field.
 */
package com.zero.you.vip.login;

import android.view.View;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.zero.you.pin.R;

class AuthViewDelegate extends AbstractPnsViewDelegate {

    final LoginActivity activity;

    AuthViewDelegate(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onViewCreated(View view) {
        findViewById(R.id.iv_close).setOnClickListener(new AuthCloseClickListener(this));
    }
}
