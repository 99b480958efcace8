/*
 * Continuation for application startup. Only the success path is overridden here, and on success
 * it calls initByLoginState on the application.
 */
package com.zero.you.vip;

import com.zero.you.vip.coroutine.PrintingContinuation;


class StartupObserver extends PrintingContinuation<kotlin.Unit> {
    final BcBuyApplication app;

    StartupObserver(BcBuyApplication bcBuyApplication) {
        super();
        this.app = bcBuyApplication;
    }

    @Override // com.zero.you.vip.coroutine.PrintingContinuation
    public void onSuccess(kotlin.Unit result) {
        this.app.initByLoginState();
    }
}
