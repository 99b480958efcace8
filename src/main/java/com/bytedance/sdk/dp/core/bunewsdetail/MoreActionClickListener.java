/*
 * Opens the more-actions dialog, creating it on the first click and reusing it afterwards; each
 * click installs a fresh copy callback and enables copying only when the news has a feed.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.view.View;

import com.bytedance.sdk.dp.proguard.detail.MoreDialog;

class MoreActionClickListener implements View.OnClickListener {

    final NewsDetailVideoFragment host;

    MoreActionClickListener(NewsDetailVideoFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.moreDialog == null) {
            host.moreDialog = MoreDialog.create(host.getHostActivity());
        }

        host.moreDialog.setListener(new ShareCopyCallback(this));

        host.moreDialog.setCopyEnabled(host.newsParams.feed != null);
        host.moreDialog.show(false);
    }
}
