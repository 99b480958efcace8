// Stand-in written for this project for the DP content SDK's public API: one feed item handed to a
// host that draws it itself.
package com.bytedance.sdk.dp;

import java.util.List;

public interface IDPNativeData {
    int getCellType();

    long getCommentCount();

    List<Image> getCoverImageList();

    long getCoverMode();

    /** Opaque data that the host hands back when the item is clicked. */
    String getDataExtra();

    long getGroupId();

    String getSource();

    String getTag();

    String getTitle();

    long getVideoDuration();

    boolean isFavor();

    boolean isHasVideo();

    boolean isLike();

    interface Image {
        int getHeight();

        String getUri();

        String getUrl();

        int getWidth();
    }

    interface DPNativeDataListener {
        void onDPNativeDataLoad(List<IDPNativeData> list);

        void onDPError(int code, String msg);
    }
}
