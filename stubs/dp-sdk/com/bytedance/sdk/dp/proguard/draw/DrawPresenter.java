// Stand-in written for this project for the DP content SDK's draw page loader: asks the stand-in
// RequestManager for the feed and tells the host's draw listener how the request went.
package com.bytedance.sdk.dp.proguard.draw;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.internal.model.VideoItem;
import com.bytedance.sdk.dp.internal.net.ErrorMessages;
import com.bytedance.sdk.dp.internal.net.RequestManager;
import com.bytedance.sdk.dp.internal.net.ResponseCallback;
import com.bytedance.sdk.dp.internal.response.VideoResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawPresenter {

    private final DrawFragment fragment;
    private boolean loading;

    DrawPresenter(DrawFragment fragment) {
        this.fragment = fragment;
    }

    /** Loads the feed again from the start. */
    public void reload() {
        if (loading) {
            return;
        }
        loading = true;
        final IDPDrawListener listener = fragment.drawParams == null ? null : fragment.drawParams.mListener;
        if (listener != null) {
            listener.onDPRequestStart(null);
        }
        RequestManager.getInstance().loadDrawFeed(new ResponseCallback<VideoResponse>() {
            @Override
            public void onSuccess(VideoResponse response) {
                loading = false;
                List<VideoItem> items = response.getVideoList();
                if (listener != null) {
                    if (items.isEmpty()) {
                        listener.onDPRequestFail(ErrorMessages.NO_DATA, ErrorMessages.getMessage(ErrorMessages.NO_DATA), null);
                    } else {
                        listener.onDPRequestSuccess(toMaps(response));
                    }
                    listener.onDPRefreshFinish();
                }
                if (fragment.adapter != null) {
                    fragment.showItems(items, 0);
                }
            }

            @Override
            public void onError(int code, String message, @Nullable VideoResponse extra) {
                loading = false;
                if (listener != null) {
                    listener.onDPRequestFail(code, message, null);
                    listener.onDPRefreshFinish();
                }
            }
        });
    }

    /** The stand-in feed comes in one page, so there is never more to load. */
    public void loadMore() {
    }

    private static List<Map<String, Object>> toMaps(VideoResponse response) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (VideoItem item : response.getVideoList()) {
            Map<String, Object> map = new HashMap<>();
            map.put("req_id", response.getReqId());
            map.put("group_id", item.getGroupId());
            map.put("title", item.getTitle());
            map.put("video_duration", item.getVideoDuration());
            map.put("category", item.getCategory());
            list.add(map);
        }
        return list;
    }
}
