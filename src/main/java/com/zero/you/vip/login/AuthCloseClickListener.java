/*
 * Handles a tap on the close icon of the custom auth page: it marks the activity as
 * tap-dismissible, records two analytics events, then asks the auth helper to quit the login page.
 */
package com.zero.you.vip.login;

import android.view.View;

import com.ralradex.analytics.event.AppEvents;
import com.ralradex.analytics.event.PageEvents;

class AuthCloseClickListener implements View.OnClickListener {
    final AuthViewDelegate authViewDelegate;

    AuthCloseClickListener(AuthViewDelegate delegate) {
        authViewDelegate = delegate;
    }

    @Override
    public void onClick(View view) {
        authViewDelegate.activity.canTapToDismiss = true;
        AppEvents.LoginEvents.trackOneClickCloseClick();
        PageEvents.LoginEvents.clickLoginButton("授权框关闭按钮");
        authViewDelegate.activity.authHelper.quitLoginPage();
    }
}
