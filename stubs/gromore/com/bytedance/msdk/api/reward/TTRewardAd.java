// Stand-in written for this project for the GroMore ad mediation SDK: a rewarded video ad. It
// fills only when a fill was handed in (TTMediationAdSdk.handOnFill); a filled one, once shown,
// plays to its end: shown, completed, reward verified, closed.
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.UnfilledAd;

public class TTRewardAd extends UnfilledAd {

    public TTRewardAd(Context context, String adUnitId) {
        super(adUnitId);
    }

    public void loadRewardAd(AdSlot adSlot, final TTRewardedAdLoadCallback callback) {
        answerLoad(callback::onRewardVideoLoadFail, () -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return filled;
    }

    /** Without a filled ad nothing shows and no reward is verified. */
    public void showRewardAd(Activity activity, final TTRewardedAdListener listener) {
        if (!takeShow()) {
            return;
        }
        post(() -> {
            listener.onRewardedAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(() -> true);
            listener.onRewardedAdClosed();
        });
    }
}
