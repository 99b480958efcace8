// Stand-in written for this project for the GroMore ad mediation SDK: a splash ad that is never
// filled.
package com.bytedance.msdk.api.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.UnfilledAd;

public class TTSplashAd extends UnfilledAd {

    public TTSplashAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    /** The no-fill answer comes before the timeout, so onAdLoadTimeout is never called. */
    public void loadAd(AdSlot adSlot, final TTSplashAdLoadCallback callback, int timeoutMillis) {
        answerNoAd(callback::onSplashAdLoadFail);
    }

    /** No ad is ever shown, so the listener is never called. */
    public void setTTAdSplashListener(TTSplashAdListener listener) {
    }

    /** Nothing was loaded, so nothing is added to the container. */
    public void showAd(ViewGroup container) {
    }
}
