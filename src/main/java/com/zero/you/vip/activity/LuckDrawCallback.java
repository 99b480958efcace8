/*
 * Ad callback that tells LuckDrawActivity the draw was joined once the full ad has played to the
 * end. Play failures, cancels and closes do nothing.
 */
package com.zero.you.vip.activity;

import app.ads.callback.FullCallback;

class LuckDrawCallback implements FullCallback {
    final LuckDrawActivity activity;

    LuckDrawCallback(LuckDrawActivity activity) {
        this.activity = activity;
    }

    @Override // app.ads.callback.FullCallback
    public void onPlayComplete() {
        activity.onLuckDrawJoined();
    }

    @Override // app.ads.callback.FullCallback
    public void onPlayFailed(String message) {
    }

    @Override // app.ads.callback.FullCallback
    public void onCancel() {
    }

    @Override // app.ads.callback.FullCallback
    public void onClose() {
    }
}
