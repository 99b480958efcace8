/*
 * On a click, finishes the browser activity only when its handleBackPress returns true; when it
 * returns false the activity stays open.
 */
package com.bytedance.sdk.dp.act;

import android.view.View;

class BrowserCloseClickListener implements View.OnClickListener {

    final DPBrowserActivity activity;

    BrowserCloseClickListener(DPBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.handleBackPress()) {
            activity.finish();
        }
    }
}
