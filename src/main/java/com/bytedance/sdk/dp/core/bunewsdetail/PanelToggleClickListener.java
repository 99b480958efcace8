package com.bytedance.sdk.dp.core.bunewsdetail;

import android.view.View;

/**
 * Any click closes the host activity.
 */
class PanelToggleClickListener implements View.OnClickListener {

    final NewsDetailVideoFragment host;

    PanelToggleClickListener(NewsDetailVideoFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.finishActivity();
    }
}
