/*
 * On a click, finishes the author activity only when its handleBackPress returns true; when it
 * returns false the activity stays open.
 */
package com.bytedance.sdk.dp.act;

import android.view.View;

class AuthorCloseClickListener implements View.OnClickListener {

    final DPAuthorActivity activity;

    AuthorCloseClickListener(DPAuthorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.handleBackPress()) {
            activity.finish();
        }
    }
}
