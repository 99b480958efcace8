/*
 * Runs on the main thread, queued by RNAdsReactModule, to load one banner ad into a registered
 * container view. It cancels any load timer left in the container's tag by an earlier task, clears
 * the container, and starts a new load. The new timer is kept in two places: the AdsObjectHolder,
 * so JS can stop it, and the container tag, so the next task on this container can cancel it.
 */
package com.zero.you.vip.reactnative.ads;

import android.view.ViewGroup;

import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.reactnative.base.ErrorReporter;

import app.ads.provider.AdFacade;
import ad.fullvideo.NativeAdManager;

class AdsLoadTask implements Runnable {
    final RNAdsReactModule reactModule;
    final ViewGroup container;
    final String adsType;
    final String entrance;
    final ErrorReporter callback;
    final int timeout;
    final AdsObjectHolder holder;
    AdsLoadTask(RNAdsReactModule reactModule,
                ViewGroup container,
                String adsType,
                String entrance,
                ErrorReporter callback,
                int timeout,
                AdsObjectHolder holder){
        this.reactModule = reactModule;
        this.container = container;
        this.adsType = adsType;
        this.entrance = entrance;
        this.callback = callback;
        this.timeout = timeout;
        this.holder = holder;
    }
    @Override
    public void run() {
        LogUtil.error(reactModule.TAG, "loadAndShowNative 1");
        Object tag = container.getTag();
        // The tag is checked by type because the container's tag can hold other values; only a
        // LoadTimer is cancelled.
        if (null != tag && tag instanceof NativeAdManager.LoadTimer) {
            ((NativeAdManager.LoadTimer) tag).cancel();
        }
        // Clearing before the new load means an ad shown by an earlier task never stays next to
        // the new one.
        container.removeAllViews();
        LogUtil.error(reactModule.TAG, "loadAndShowNative 2");
        NativeAdManager.LoadTimer handler = AdFacade.loadBanner(adsType, entrance, container, new AdsLoadCallback(this), timeout);
        holder.setLoadHandler(handler);
        container.setTag(handler);
    }
}
