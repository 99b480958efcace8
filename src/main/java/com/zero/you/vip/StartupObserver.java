package com.zero.you.vip;

import com.zero.you.vip.coroutine.PrintingContinuation;

import g.s;

class StartupObserver extends PrintingContinuation<s> {
    final BcBuyApplication app;

    StartupObserver(BcBuyApplication bcBuyApplication) {
        super();
        this.app = bcBuyApplication;
    }

    @Override // com.zero.you.vip.coroutine.PrintingContinuation
    public void onComplete(s result) {
        this.app.initByLoginState();
    }
}
