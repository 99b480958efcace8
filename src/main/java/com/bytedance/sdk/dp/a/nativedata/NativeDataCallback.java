/*
 * Turns the response of a native feed request into IDPNativeData objects for the host listener,
 * wrapping each VideoItem through the presenter and resetting the presenter's loading flag.
 */
package com.bytedance.sdk.dp.a.nativedata;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.internal.utils.Logger;
import com.bytedance.sdk.dp.internal.net.ErrorMessages;
import com.bytedance.sdk.dp.internal.net.ResponseCallback;
import com.bytedance.sdk.dp.internal.response.VideoResponse;
import com.bytedance.sdk.dp.internal.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

class NativeDataCallback implements ResponseCallback<VideoResponse> {

    final NativePresenter presenter;
    final IDPNativeData.DPNativeDataListener listener;

    NativeDataCallback(NativePresenter presenter, IDPNativeData.DPNativeDataListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onSuccess(VideoResponse response) {
        List videoItems = response.getItems();
        Logger.log("NativePresenter", "native data response: " + videoItems.size());
        // An empty list is reported to the listener as the NO_DATA error with its standard
        // message, and the wrapping loop is not reached.
        if (videoItems.size() == 0) {
            listener.onDPError(ErrorMessages.NO_DATA, ErrorMessages.getMessage(ErrorMessages.NO_DATA));
            return;
        }
        presenter.loading = false;
        // Items are wrapped in the order the response lists them, so the listener gets one
        // IDPNativeData per VideoItem in the same order.
        List<IDPNativeData> items = new ArrayList<>(videoItems.size());
        for (VideoItem videoItem : (List<VideoItem>) videoItems) {
            items.add(presenter.wrapData(videoItem));
        }
        listener.onDPNativeDataLoad(items);
    }

    @Override
    public void onError(int code, String message, @Nullable VideoResponse extra) {
        Logger.log("NativePresenter", "native data error: " + code + ", " + message);
        // The server's code and message pass to the listener unchanged.
        presenter.loading = false;
        listener.onDPError(code, message);
    }
}
