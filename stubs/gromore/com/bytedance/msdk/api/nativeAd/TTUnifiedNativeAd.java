// Stand-in written for this project for the GroMore ad mediation SDK: a native ad request. It
// fills only when a fill was handed in (TTMediationAdSdk.handOnFill): then one express ad, a plain
// view, is handed out, which renders and shows.
package com.bytedance.msdk.api.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.UnfilledAd;

import java.util.Collections;

public class TTUnifiedNativeAd extends UnfilledAd {

    private final Context context;

    public TTUnifiedNativeAd(Context context, String adUnitId) {
        super(adUnitId);
        this.context = context;
    }

    public void loadAd(AdSlot adSlot, final TTNativeAdLoadCallback callback) {
        answerLoad(callback::onAdLoadedFial,
                () -> callback.onAdLoaded(Collections.singletonList(new ExpressAd(new View(context)))));
    }

    /** The one ad of a filled request. */
    private final class ExpressAd implements TTNativeAd {
        private final View view;
        private TTNativeExpressAdListener listener;

        ExpressAd(View view) {
            this.view = view;
        }

        @Override
        public String getAdNetworkRitId() {
            return TTUnifiedNativeAd.this.getAdNetworkRitId();
        }

        @Override
        public int getAdNetworkPlatformId() {
            return 0;
        }

        @Override
        public String getPreEcpm() {
            return "0";
        }

        @Override
        public String getSource() {
            return "";
        }

        @Override
        public View getExpressView() {
            return view;
        }

        @Override
        public void setTTNativeAdListener(TTNativeExpressAdListener listener) {
            this.listener = listener;
        }

        /** Renders at match-parent width and wrap-content height, then shows. */
        @Override
        public void render() {
            if (listener != null) {
                listener.onRenderSuccess(-1, -2);
                listener.onAdShow();
            }
        }

        @Override
        public boolean hasDislike() {
            return false;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTDislikeCallback callback) {
        }

        @Override
        public void destroy() {
        }
    }
}
