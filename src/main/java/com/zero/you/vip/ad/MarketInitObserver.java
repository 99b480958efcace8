package com.zero.you.vip.ad;

import android.app.Application;

import com.zero.you.vip.coroutine.PrintingContinuation;

import app.core.Completion;

class MarketInitObserver extends PrintingContinuation<Completion> {
    final MarketingManager manager;
    final Application application;

    MarketInitObserver(MarketingManager manager, Application application) {
        this.manager = manager;
        this.application = application;
    }

    @Override
    public void onSuccess(Completion s) {
        manager.initIfAllowed(application);
    }

}
