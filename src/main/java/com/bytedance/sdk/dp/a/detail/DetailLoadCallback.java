/*
 * Bridges the result of a single-feed request back to a DetailLoader: each outcome first clears
 * the loader's loading flag, then reports at most one VideoItem to whatever listener the loader
 * holds at that moment.
 */
package com.bytedance.sdk.dp.a.detail;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.internal.net.ResponseCallback;
import com.bytedance.sdk.dp.internal.response.VideoResponse;
import com.bytedance.sdk.dp.internal.model.VideoItem;

class DetailLoadCallback implements ResponseCallback<VideoResponse> {


    final DetailLoader loader;

    DetailLoadCallback(DetailLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(VideoResponse response) {
        loader.loading = false;
        if (loader.listener != null) {
            VideoItem item = null;
            // Only the first item is used; a null response or a null or empty item list reports
            // null, the same value an error sends.
            if (response != null && response.getItems() != null && !response.getItems().isEmpty()) {
                item = (VideoItem) response.getItems().get(0);
            }
            loader.listener.onDetailLoaded(item);
        }
    }

    @Override
    public void onError(int code, String message, @Nullable VideoResponse extra) {
        loader.loading = false;
        if (loader.listener != null) {
            loader.listener.onDetailLoaded(null);
        }
    }

}
