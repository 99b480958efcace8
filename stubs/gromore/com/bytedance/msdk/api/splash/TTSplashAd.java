// Stand-in written for this project for the GroMore ad mediation SDK: a splash ad. It fills only
// when a fill was handed in (TTMediationAdSdk.handOnFill); a filled one puts a plain view in the
// container, reports that it shows, and ends as its countdown would (dismissed).
package com.bytedance.msdk.api.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.UnfilledAd;

public class TTSplashAd extends UnfilledAd {

    private TTSplashAdListener listener;

    public TTSplashAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    /** The answer comes before the timeout, so onAdLoadTimeout is never called. */
    public void loadAd(AdSlot adSlot, final TTSplashAdLoadCallback callback, int timeoutMillis) {
        answerLoad(callback::onSplashAdLoadFail, callback::onSplashAdLoadSuccess);
    }

    public void setTTAdSplashListener(TTSplashAdListener listener) {
        this.listener = listener;
    }

    /** Without a filled ad nothing is added to the container. */
    public void showAd(ViewGroup container) {
        if (!takeShow()) {
            return;
        }
        container.addView(new View(container.getContext()));
        if (listener != null) {
            post(() -> {
                listener.onAdShow();
                listener.onAdDismiss();
            });
        }
    }
}
