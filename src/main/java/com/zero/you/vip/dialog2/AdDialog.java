/*
 * Base for the ad-hosting popups. show starts a banner load and keeps the returned timer. close
 * cancels that timer, and does nothing if show was never called.
 */
package com.zero.you.vip.dialog2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.zero.you.vip.config.HostConfig;

import ad.fullvideo.NativeAdManager;
import app.ads.provider.AdFacade;

public abstract class AdDialog {
    private NativeAdManager.LoadTimer ad;

    public void close() {
        if (ad != null) {
            ad.cancel();
        }
    }

    public void show(String uuid, ViewGroup adContainer, final View contentView, ScrollView scrollView, HostConfig.DialogStyle dialogStyle) {
        this.ad = AdFacade.loadBanner(dialogStyle.getStyle(), uuid, adContainer, new AdCallback(AdDialog.this, contentView, scrollView), -1L);
    }
}
