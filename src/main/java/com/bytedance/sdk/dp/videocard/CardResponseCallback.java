/*
 * Receives the result of a single-card video request and reports it twice: to the factory
 * callback, as a SingleCardElement built from the first video or as an error code and message, and
 * to the presenter's listener through notifyRequestSuccess or notifyRequestFail. Every path clears
 * the presenter's requesting flag before notifying, so the presenter's in-flight guard no longer
 * blocks a new request by the time either side hears back.
 */
package com.bytedance.sdk.dp.videocard;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.internal.utils.Logger;
import com.bytedance.sdk.dp.internal.net.ErrorMessages;
import com.bytedance.sdk.dp.internal.net.ResponseCallback;
import com.bytedance.sdk.dp.internal.response.VideoResponse;
import com.bytedance.sdk.dp.internal.model.VideoItem;

import java.util.List;

class CardResponseCallback implements ResponseCallback<VideoResponse> {

    final SingleCardPresenter presenter;
    final IDPWidgetFactory.Callback callback;

    CardResponseCallback(SingleCardPresenter presenter, IDPWidgetFactory.Callback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(VideoResponse data) {
        List<VideoItem> list = data.getVideoList();
        Logger.log("VideoSingleCardPresenter", "video single card response: " + list.size());
        // An empty list goes to the callback and the listener as error NO_DATA (-3) and returns before
        // the success notifications run.
        if (list.size() == 0) {
            presenter.requesting = false;
            callback.onError(ErrorMessages.NO_DATA, ErrorMessages.getMessage(ErrorMessages.NO_DATA));
            presenter.notifyRequestFail(ErrorMessages.NO_DATA, ErrorMessages.getMessage(ErrorMessages.NO_DATA), data);
            return;
        }
        presenter.requesting = false;
        // Only the first video becomes the element; presenter.position carries the view type
        // stored by setParams, so a value of 1 gives the news-style layout.
        callback.onSuccess(new SingleCardElement(presenter.position, list.get(0), presenter.params));
        presenter.notifyRequestSuccess(data);
    }

    @Override
    public void onError(int code, String message, @Nullable VideoResponse response) {
        Logger.log("VideoSingleCardPresenter", "video single card error: " + code + ", " + message);
        presenter.requesting = false;
        callback.onError(code, message);
        presenter.notifyRequestFail(code, message, response);
    }
}
