// Stand-in written for this project for the GroMore ad mediation SDK: a full-screen video ad that
// is never filled.
package com.bytedance.msdk.api.fullVideo;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.UnfilledAd;

public class TTFullVideoAd extends UnfilledAd {

    public TTFullVideoAd(Context context, String adUnitId) {
        super(adUnitId);
    }

    public void loadFullAd(AdSlot adSlot, final TTFullVideoAdLoadCallback callback) {
        answerNoAd(callback::onFullVideoLoadFail);
    }

    /** Nothing was loaded, so nothing shows and the listener hears nothing. */
    public void showFullAd(Activity activity, TTFullVideoAdListener listener) {
    }
}
