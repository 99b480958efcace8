// Stand-in written for this project for the DP content SDK: a feed request's answer.
package com.bytedance.sdk.dp.internal.response;

import com.bytedance.sdk.dp.internal.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

public class VideoResponse {

    private final String reqId;
    private final List<VideoItem> items;

    public VideoResponse(String reqId, List<VideoItem> items) {
        this.reqId = reqId;
        this.items = items == null ? new ArrayList<VideoItem>() : items;
    }

    public String getReqId() {
        return reqId;
    }

    public List getItems() {
        return items;
    }

    public List<VideoItem> getVideoList() {
        return items;
    }
}
