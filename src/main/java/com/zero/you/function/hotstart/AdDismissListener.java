/*
 * Ends HotStartAdActivity when the hot-start ad reports dismissal. overridePendingTransition is
 * called after finish, so the activity leaves with alpha_out and no enter animation.
 */
package com.zero.you.function.hotstart;

import com.zero.ads.splash.HotStartAdListener;
import com.zero.you.pin.R;

class AdDismissListener implements HotStartAdListener {

    final HotStartAdActivity activity;

    AdDismissListener(HotStartAdActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAdDismiss() {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.alpha_out);
    }
}
