/*
 * Closes the panel on click, setting the closing flag first so that clicks after the first one
 * return early.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final DrawCommentPanel owner;

    RetryClickListener(DrawCommentPanel panel) {
        this.owner = panel;
    }

    @Override
    public void onClick(View v) {
        if (owner.closing.get()) {
            return;
        }
        owner.closing.set(true);
        owner.close();
    }
}
