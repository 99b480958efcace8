// Stand-in written for this project for the GroMore ad mediation SDK: a loaded native ad, handed
// out by a filled TTUnifiedNativeAd request.
package com.bytedance.msdk.api.nativeAd;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.TTDislikeCallback;

public interface TTNativeAd {
    String getAdNetworkRitId();

    int getAdNetworkPlatformId();

    String getPreEcpm();

    String getSource();

    View getExpressView();

    void setTTNativeAdListener(TTNativeExpressAdListener listener);

    void render();

    boolean hasDislike();

    void setDislikeCallback(Activity activity, TTDislikeCallback callback);

    void destroy();
}
