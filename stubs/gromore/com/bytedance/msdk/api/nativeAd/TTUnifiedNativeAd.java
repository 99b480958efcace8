// Stand-in written for this project for the GroMore ad mediation SDK: a native ad request that is
// never filled, so no TTNativeAd is ever handed out.
package com.bytedance.msdk.api.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.UnfilledAd;

public class TTUnifiedNativeAd extends UnfilledAd {

    public TTUnifiedNativeAd(Context context, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(AdSlot adSlot, final TTNativeAdLoadCallback callback) {
        answerNoAd(callback::onAdLoadedFial);
    }
}
