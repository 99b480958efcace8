/*
 * Finishes the host fragment's activity on any click through finishActivity, which does nothing
 * once the fragment has no activity.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.view.View;

/**
 * Any click closes the host activity.
 */
class CloseClickListener implements View.OnClickListener {

    final NewsDetailVideoFragment host;

    CloseClickListener(NewsDetailVideoFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.finishActivity();
    }
}
