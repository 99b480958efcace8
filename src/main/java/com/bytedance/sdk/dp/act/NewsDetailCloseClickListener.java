/*
 * Finishes the news detail activity on any click, without the handleBackPress check that the
 * author and browser close listeners make first.
 */
package com.bytedance.sdk.dp.act;

import android.view.View;

class NewsDetailCloseClickListener implements View.OnClickListener {

    final DPNewsDetailActivity activity;

    NewsDetailCloseClickListener(DPNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
