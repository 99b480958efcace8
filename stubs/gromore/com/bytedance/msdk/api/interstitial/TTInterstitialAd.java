// Stand-in written for this project for the GroMore ad mediation SDK: an interstitial ad. It fills
// only when a fill was handed in (TTMediationAdSdk.handOnFill); a filled one, once shown, ends as
// its user closes it: shown, closed.
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.UnfilledAd;

public class TTInterstitialAd extends UnfilledAd {

    private TTInterstitialAdListener listener;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(AdSlot adSlot, final TTInterstitialAdLoadCallback callback) {
        answerLoad(callback::onInterstitialLoadFail, callback::onInterstitialLoad);
    }

    public boolean isReady() {
        return filled;
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Without a filled ad nothing shows. */
    public void showAd(Activity activity) {
        if (takeShow() && listener != null) {
            post(() -> {
                listener.onInterstitialShow();
                listener.onInterstitialClosed();
            });
        }
    }
}
