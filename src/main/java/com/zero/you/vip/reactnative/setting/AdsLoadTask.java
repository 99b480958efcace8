/*
 * Run on the main thread by SettingAdsManager once a reactConfig naming an entrance arrives. It
 * removes the container's current children, then asks AdFacade to load a banner for that entrance
 * into the container.
 */
package com.zero.you.vip.reactnative.setting;

import app.ads.provider.AdFacade;

import com.zero.you.vip.config.HostConfig;

class AdsLoadTask implements Runnable {
    final SettingAdsManager manager;
    final SettingAdsRnView view;
    final String entrance;

    AdsLoadTask(SettingAdsManager manager, SettingAdsRnView view, String entrance) {
        this.manager = manager;
        this.view = view;
        this.entrance = entrance;
    }

    @Override
    public void run() {
        view.removeAllViews();
        AdFacade.loadBanner(HostConfig.DialogStyle.STYLE_EXCITATION_MAIN_FLOW.getStyle(), entrance, view, new AdsCallbackAdapter(this), -1L);
    }
}
