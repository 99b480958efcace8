/*
 * AsyncInitListener whose success and failure handlers do nothing; the stored application
 * reference is never read.
 */
package com.zero.you.vip;

import com.kepler.jd.Listener.AsyncInitListener;

class SilentAsyncInitListener implements AsyncInitListener {

    final BcBuyApplication application;

    SilentAsyncInitListener(BcBuyApplication owner) {
        this.application = owner;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
