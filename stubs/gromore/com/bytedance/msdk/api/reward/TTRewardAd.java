// Stand-in written for this project for the GroMore ad mediation SDK: a rewarded video ad that is
// never filled.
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
        answerNoAd(callback::onRewardVideoLoadFail);
    }

    public boolean isReady() {
        return false;
    }

    /** Nothing was loaded, so nothing shows and no reward is verified. */
    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
    }
}
