// Stand-in written for this project for the DP content SDK: an ad on a news detail page. No ad
// service is reachable here: a load always answers that no ad was filled, so no ad is ever shown.
package com.bytedance.sdk.dp.internal.ad;

import android.view.View;

public abstract class AdItem {

    /** The answer to a load that no ad service filled. */
    public static final int NO_AD = -3;

    /** Null: there is never a loaded ad to take. */
    public static AdItem obtain(AdRequest request) {
        return null;
    }

    public static void load(AdRequest request, LoadCallback callback) {
        callback.onStart();
        callback.onError(NO_AD, "no ad filled");
        callback.onFinish();
    }

    public abstract String getRequestId();

    public abstract View getView();

    public abstract void setInteractionListener(InteractionListener listener);

    public abstract void setVideoListener(VideoListener listener);

    public interface InteractionListener {
        void onClicked(View view, AdItem ad);

        void onCreativeClicked(View view, AdItem ad);

        void onShow(AdItem ad);
    }

    public interface LoadCallback {
        void onError(int code, String message);

        void onStart();

        void onFinish();
    }

    public interface VideoListener {
        void onVideoError(int errorCode, int extraCode);

        void onVideoLoad(AdItem ad);

        void onProgressUpdate(long current, long duration);

        void onVideoStart(AdItem ad);

        void onVideoComplete(AdItem ad);

        void onVideoContinue(AdItem ad);

        void onVideoPause(AdItem ad);
    }
}
