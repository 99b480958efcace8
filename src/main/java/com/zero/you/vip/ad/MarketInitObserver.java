/*
 * Continuation handed to the online-params fetch in MarketingManager.start; when that fetch
 * succeeds, it runs initIfAllowed with the saved application, so marketing setup waits for the
 * params.
 */
package com.zero.you.vip.ad;

import android.app.Application;

import com.zero.you.vip.coroutine.PrintingContinuation;

import kotlin.Unit;

class MarketInitObserver extends PrintingContinuation<Unit> {
    final MarketingManager manager;
    final Application application;

    MarketInitObserver(MarketingManager manager, Application application) {
        this.manager = manager;
        this.application = application;
    }

    @Override
    public void onSuccess(Unit s) {
        manager.initIfAllowed(application);
    }

}
