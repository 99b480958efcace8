/*
 * Holds the state of one single-card request. setParams stores the view type (kept in position)
 * and the params; requestCard starts a RequestManager request whose CardResponseCallback points
 * back here and later calls notifyRequestSuccess or notifyRequestFail to reach params.mListener.
 * The requesting flag, set here and cleared by that callback, drops repeat requests while one is
 * in flight.
 */
package com.bytedance.sdk.dp.videocard;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.internal.utils.Logger;
import com.bytedance.sdk.dp.internal.net.ErrorMessages;
import com.bytedance.sdk.dp.internal.net.RequestManager;
import com.bytedance.sdk.dp.internal.response.VideoResponse;
import com.bytedance.sdk.dp.internal.model.VideoItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SingleCardPresenter {
    boolean requesting = false;
    int position = 0;
    DPWidgetVideoSingleCardParams params;

    public void requestCard(IDPWidgetFactory.Callback callback) {
        request(true, callback);
    }

    private void request(boolean force, IDPWidgetFactory.Callback callback) {
        // A null callback stops here with only a log line: no request starts and requesting stays
        // unchanged.
        if (callback == null) {
            Logger.log("VideoSingleCardPresenter", "VideoSingleCardPresenter IDPWidgetFactory.Callback is null");
            return;
        }
        // While a request is in flight, further calls return silently and their callback is never
        // called.
        if (requesting) {
            return;
        }
        requesting = true;
        if (params != null && params.mListener != null) {
            params.mListener.onDPRequestStart(null);
        }
        RequestManager.getInstance().requestSingleCard(new CardResponseCallback(this, callback));
    }

    /**
     * 设置视图类型和控制参数
     */
    public void setParams(int viewType, DPWidgetVideoSingleCardParams params) {
        this.position = viewType;
        this.params = params;
    }

    final void notifyRequestFail(int code, String tips, VideoResponse response) {
        if (params != null && params.mListener != null) {
            // With no response the listener gets a null map; otherwise the map holds only req_id.
            if (response == null) {
                params.mListener.onDPRequestFail(code, tips, null);
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("req_id", response.getReqId());
                params.mListener.onDPRequestFail(code, tips, map);
            }
        }
    }

    void notifyRequestSuccess(VideoResponse response) {
        if (params != null && params.mListener != null) {
            if (response == null) {
                // A missing response, or a null or empty video list, is reported to the listener
                // as a NO_DATA failure rather than a success.
                params.mListener.onDPRequestFail(ErrorMessages.NO_DATA, ErrorMessages.getMessage(ErrorMessages.NO_DATA), null);
            } else {
                List<VideoItem> items = response.getVideoList();
                if (items == null || items.isEmpty()) {
                    params.mListener.onDPRequestFail(ErrorMessages.NO_DATA, ErrorMessages.getMessage(ErrorMessages.NO_DATA), null);
                } else {
                    List<Map<String, Object>> list = new ArrayList<>();
                    Map<String, Object> map = new HashMap<>();
                    // One map per video, each repeating req_id: two videos yield two maps with the
                    // same req_id and their own group_id; author_name is added only when the item
                    // has a user.
                    for (VideoItem item : items) {
                        map.put("req_id", response.getReqId());
                        map.put("group_id", item.getGroupId());
                        map.put("title", item.getTitle());
                        map.put("video_duration", item.getVideoDuration());
                        map.put("video_size", item.getVideoSize());
                        map.put("category", item.getCategory());
                        if (item.getUser() != null) {
                            map.put("author_name", item.getUser().getName());
                        }

                        list.add(map);
                        // A fresh map for the next item keeps the list entries from being one
                        // shared object.
                        map = new HashMap<>();
                    }
                    params.mListener.onDPRequestSuccess(list);
                }
            }
        }
    }
}
