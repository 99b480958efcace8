/*
 * Click listener that first dismisses MainActivity's last-page dialog, then opens the url captured
 * at construction through DeepLinkRouter, using the activity as context.
 */
package com.zero.you.vip;

import android.view.View;

import com.zero.you.vip.ad.DeepLinkRouter;

class MainActivityUrlClickListener implements View.OnClickListener {
    final MainActivity activity;
    final String url;

    MainActivityUrlClickListener(MainActivity owner, String url) {
        this.activity = owner;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        activity.dismissLastPageDialog();
        DeepLinkRouter.getInstance().openLink(activity, url);
    }
}
