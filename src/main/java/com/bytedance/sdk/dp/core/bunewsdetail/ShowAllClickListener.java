/*
 * Expands the related list by passing -1 to setMaxShow, then hides the look-more view even when
 * there is no related view.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.view.View;

/**
 * 查看更多点击
 */
class ShowAllClickListener implements View.OnClickListener {

    final NewsDetailVideoFragment host;

    ShowAllClickListener(NewsDetailVideoFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.relatedView != null) {
            host.relatedView.setMaxShow(-1);
        }

        host.lookMoreView.setVisibility(View.GONE);
    }
}
