/*
 * Continuation for MainActivity's startup work. On success it initialises the ad-ID configuration,
 * fetches the one-yuan tab for the activity and preloads ads using the configured placements.
 */
package com.zero.you.vip;

import com.zero.you.function.luckdraw.LuckDrawHelper;
import com.zero.you.vip.ad.AdIdConfigManager;
import com.zero.you.vip.coroutine.PrintingContinuation;

import app.ads.provider.AdFacade;


class MainInitObserver extends PrintingContinuation<kotlin.Unit> {
    final MainActivity activity;

    MainInitObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.zero.you.vip.coroutine.PrintingContinuation
    public void onSuccess(kotlin.Unit result) {
        // init runs first, because every placement list passed to AdFacade.preload below is read
        // from AdIdConfigManager. The literal null fills one placement argument with no list.
        AdIdConfigManager.INSTANCE.init();
        LuckDrawHelper.getInstance().fetchOneYuanTab(activity);
        AdFacade.preload(this.activity, AdIdConfigManager.INSTANCE.getRewardPlacements(), AdIdConfigManager.INSTANCE.getInterstitialPlacements(), AdIdConfigManager.INSTANCE.getAllAds(), AdIdConfigManager.INSTANCE.getSplashPlacements(), null, AdIdConfigManager.INSTANCE.getLogoutVideoPlacements());
    }
}
