/*
 * Click listener for the BaseKsActivity close button; a tap finishes the activity it was built
 * with.
 */
package com.zero.ads.kscontent;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final BaseKsActivity activity;

    CloseClickListener(BaseKsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
