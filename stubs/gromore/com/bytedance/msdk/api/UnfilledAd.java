// Stand-in written for this project for the GroMore ad mediation SDK: what every ad object of the
// stand-in shares. A load answers on the main looper, as the SDK answers asynchronously: with an
// AdError (no fill), unless a run or test handed in a fill of this kind with
// TTMediationAdSdk.handOnFill. The network fields stay empty ("0" eCPM).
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

    /** True from a filled load until the ad is shown. */
    protected boolean filled;

    /**
     * Posts the answer of a load: fill when a fill of this kind was handed in, else no fill;
     * destroy() drops an answer not yet delivered.
     */
    protected final void answerLoad(final NoAdReceiver receiver, final Runnable fill) {
        final boolean handed = TTMediationAdSdk.takeFill(getClass());
        final Runnable answer = new Runnable() {
            @Override
            public void run() {
                if (pendingAnswer == this) {
                    pendingAnswer = null;
                }
                if (handed) {
                    filled = true;
                    fill.run();
                } else {
                    receiver.onNoAd(new AdError(AdError.ERROR_CODE_NO_AD, "no ad filled for " + adUnitId));
                }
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

    /** Whether a filled ad is there to show; showing it uses it up. */
    protected final boolean takeShow() {
        boolean show = filled;
        filled = false;
        return show;
    }

    protected final void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void destroy() {
        filled = false;
        if (pendingAnswer != null) {
            mainHandler.removeCallbacks(pendingAnswer);
            pendingAnswer = null;
        }
    }
}
