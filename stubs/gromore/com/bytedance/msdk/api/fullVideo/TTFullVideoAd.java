// Stand-in written for this project for the GroMore ad mediation SDK: a full-screen video ad. It
// fills only when a fill was handed in (TTMediationAdSdk.handOnFill); a filled one, once shown,
// plays to its end and closes.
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
        answerLoad(callback::onFullVideoLoadFail, () -> {
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
        });
    }

    /** Without a filled ad nothing shows and the listener hears nothing. */
    public void showFullAd(Activity activity, final TTFullVideoAdListener listener) {
        if (!takeShow()) {
            return;
        }
        post(() -> {
            listener.onFullVideoAdShow();
            listener.onVideoComplete();
            listener.onFullVideoAdClosed();
        });
    }
}
