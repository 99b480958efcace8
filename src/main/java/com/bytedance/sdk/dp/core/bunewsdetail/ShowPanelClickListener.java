/*
 * Click listener whose only effect is asking the host fragment to finish its activity through
 * finishActivity.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener {

    final NewsDetailVideoFragment host;

    ShowPanelClickListener(NewsDetailVideoFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.finishActivity();
    }
}
