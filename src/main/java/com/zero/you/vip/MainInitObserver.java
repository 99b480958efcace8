package com.zero.you.vip;

import com.zero.you.vip.ad.AdIdConfigManager;
import com.zero.you.vip.coroutine.PrintingContinuation;

import app.ads.provider.AdFacade;

import g.s;

class MainInitObserver extends PrintingContinuation<s> {
    final MainActivity activity;

    MainInitObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.zero.you.vip.coroutine.PrintingContinuation
    public void onComplete(s result) {
        AdIdConfigManager.INSTANCE.init();
        AdFacade.preload(this.activity, AdIdConfigManager.INSTANCE.getRewardPlacements(), AdIdConfigManager.INSTANCE.getInterstitialPlacements(), AdIdConfigManager.INSTANCE.getAllAds(), AdIdConfigManager.INSTANCE.getSplashPlacements(), null, AdIdConfigManager.INSTANCE.getLogoutVideoPlacements());
    }
}
