// Stand-in written for this project for the GroMore ad mediation SDK: an interstitial ad that is
// never filled.
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.UnfilledAd;

public class TTInterstitialAd extends UnfilledAd {

    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(AdSlot adSlot, final TTInterstitialAdLoadCallback callback) {
        answerNoAd(callback::onInterstitialLoadFail);
    }

    public boolean isReady() {
        return false;
    }

    /** No ad is ever shown, so the listener is never called. */
    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
    }

    /** Nothing was loaded, so nothing shows. */
    public void showAd(Activity activity) {
    }
}
