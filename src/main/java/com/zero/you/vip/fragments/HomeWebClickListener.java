/*
 * Click handler for the home top-left icon. It records the click, then opens HostConfig's sign-in
 * web URL in a web view activity with the fragment's context.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import com.ralradex.analytics.event.PageEvents;
import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.config.HostConfig;

class HomeWebClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeWebClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PageEvents.HomeEvents.clickHomeTopLeftIcon();
        BaseWebViewActivity.start(this.fragment.context, HostConfig.WebUrls.signInUrl);
    }
}
