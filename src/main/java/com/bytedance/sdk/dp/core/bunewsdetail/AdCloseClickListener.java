/*
 * Hides the host's ad1Layout on click and shows the close button only while adShowing is false,
 * the flag VideoStateListener sets during fullscreen ad playback.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.view.View;

class AdCloseClickListener implements View.OnClickListener {

    final NewsDetailVideoFragment host;

    AdCloseClickListener(NewsDetailVideoFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.ad1Layout.setVisibility(View.GONE);
        host.closeButton.setVisibility(host.adShowing ? View.GONE : View.VISIBLE);
    }
}
