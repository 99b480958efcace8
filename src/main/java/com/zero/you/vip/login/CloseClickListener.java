/*
 * Handles a tap on the auth popup's close icon. It re-enables root-view taps on the login page
 * (clickAllowed), records two analytics events, and closes the one-click auth page through the
 * activity's authHelper.
 */
package com.zero.you.vip.login;

import android.view.View;

import com.ralradex.analytics.event.AppEvents;
import com.ralradex.analytics.event.PageEvents;

class CloseClickListener implements View.OnClickListener {
    final CloseViewDelegate delegate;
    CloseClickListener(CloseViewDelegate delegate) { this.delegate = delegate; }
    @Override
    public void onClick(View view) {
        delegate.activity.clickAllowed = true;
        AppEvents.LoginEvents.trackOneClickCloseClick();
        PageEvents.LoginEvents.clickLoginButton("授权框关闭按钮");
        delegate.activity.authHelper.quitLoginPage();
    }
}
