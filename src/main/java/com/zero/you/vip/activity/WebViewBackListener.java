/*
 * Back-button handler for the web view activity. A url equal to "1" closes the activity at once.
 * Otherwise a missing fragment, or resetState returning true, keeps the activity open, and false
 * closes it.
 */
package com.zero.you.vip.activity;

import android.view.View;

import com.zero.you.vip.fragments.IWebViewFragment;

class WebViewBackListener implements View.OnClickListener {
    final BaseWebViewActivity activity;
    final String url;

    WebViewBackListener(BaseWebViewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        if ("1".equals(url)) {
            activity.finish();
        } else {
            IWebViewFragment fragment = activity.webViewFragment;
            if (fragment == null || fragment.resetState()) {
                return;
            }
            activity.finish();
        }
    }
}
