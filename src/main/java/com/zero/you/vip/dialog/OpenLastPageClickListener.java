/*
 * Handles a tap on the open-last-page row: it closes the dialog and clears its reference, then
 * opens the saved URL in the given activity through DeepLinkRouter.
 */
package com.zero.you.vip.dialog;

import android.app.Activity;
import android.view.View;

import com.zero.you.vip.ad.DeepLinkRouter;

class OpenLastPageClickListener implements View.OnClickListener {
    final OpenLastPageDialog dialog;
    final Activity activity;
    final String url;

    OpenLastPageClickListener(OpenLastPageDialog dialog, Activity activity, String url) {
        this.dialog = dialog;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissAndClear();
        DeepLinkRouter.getInstance().openLink(activity, url);
    }
}
