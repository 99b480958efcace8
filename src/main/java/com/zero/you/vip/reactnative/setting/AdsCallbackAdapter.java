/*
 * Result callback that AdsLoadTask passes to AdFacade.loadBanner, holding a reference to the task
 * that created it.
 */
package com.zero.you.vip.reactnative.setting;

import app.ads.callback.ResultCallback;

class AdsCallbackAdapter extends ResultCallback {
    final AdsLoadTask parent;

    AdsCallbackAdapter(AdsLoadTask loadTask) {
        parent = loadTask;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailed(String errorMsg) {
    }
}
