/*
 * Passes an ad's playback outcome to a React Native callback. A completed play reports true
 * through module.createRewardCallbackParams, while cancel or a play failure reports false. The
 * failure reason is not passed on, and closing invokes nothing.
 */
package com.zero.you.vip.reactnative.dialog;

import com.facebook.react.bridge.Callback;

import app.ads.callback.FullCallback;

class RewardCallbackAdapter implements FullCallback {

    final RNDialogReactModule module;
    final Callback callback;

    RewardCallbackAdapter(RNDialogReactModule module, Callback callback) {
        this.module = module;
        this.callback = callback;
    }

    @Override
    public void onPlayComplete() {
        callback.invoke(null, module.createRewardCallbackParams(true));
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onCancel() {
        callback.invoke(null, module.createRewardCallbackParams(false));
    }

    @Override
    public void onPlayFailed(String reason) {
        callback.invoke(null, module.createRewardCallbackParams(false));
    }
}
