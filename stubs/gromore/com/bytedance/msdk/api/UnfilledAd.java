// Stand-in written for this project for the GroMore ad mediation SDK: what every ad object of the
// stand-in shares. No ad is ever filled: a load answers with an AdError (no fill), posted to the
// main looper as the SDK answers asynchronously, and the network fields stay empty ("0" eCPM).
package com.bytedance.msdk.api;

import android.os.Handler;
import android.os.Looper;

public abstract class UnfilledAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected final String adUnitId;
    private Runnable pendingAnswer;

    protected UnfilledAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Posts the no-fill answer of a load; destroy() drops an answer not yet delivered. */
    protected final void answerNoAd(final NoAdReceiver receiver) {
        final Runnable answer = new Runnable() {
            @Override
            public void run() {
                if (pendingAnswer == this) {
                    pendingAnswer = null;
                }
                receiver.onNoAd(new AdError(AdError.ERROR_CODE_NO_AD, "no ad filled for " + adUnitId));
            }
        };
        pendingAnswer = answer;
        mainHandler.post(answer);
    }

    protected interface NoAdReceiver {
        void onNoAd(AdError error);
    }

    public String getAdNetworkRitId() {
        return "";
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getPreEcpm() {
        return "0";
    }

    public void destroy() {
        if (pendingAnswer != null) {
            mainHandler.removeCallbacks(pendingAnswer);
            pendingAnswer = null;
        }
    }
}
