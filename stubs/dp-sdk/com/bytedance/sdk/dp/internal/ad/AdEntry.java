// Stand-in written for this project for the DP content SDK: one loaded ad. No ad service is
// reachable here, so none is ever loaded; this is the shape the SDK's pages bind.
package com.bytedance.sdk.dp.internal.ad;

import android.view.View;

import java.util.Map;

public interface AdEntry {
    String getRequestId();

    View getView();

    Map getExtras();

    void setPlayListener(PlayListener listener);

    void destroy();

    interface PlayListener {
        void onReady();

        void onPlayStart();

        void onPlayPause();

        void onPlayContinue();

        void onPlayComplete();

        void onProgress(long position, long total);

        void onSizeChanged(int width, int height);

        void onDestroy();
    }
}
