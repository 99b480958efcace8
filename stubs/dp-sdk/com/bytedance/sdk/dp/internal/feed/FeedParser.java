// Stand-in written for this project for the DP content SDK's feed parser; the item format is told
// at the top of VideoItem. A list is {"data": [item, ...]}.
package com.bytedance.sdk.dp.internal.feed;

import com.bytedance.sdk.dp.internal.model.VideoItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class FeedParser {

    private FeedParser() {
    }

    /** The items of a {"data": [...]} list; empty when there are none. */
    public static List<VideoItem> parse(JSONObject json) {
        List<VideoItem> items = new ArrayList<>();
        JSONArray data = json == null ? null : json.optJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                VideoItem item = parseItem(data.optJSONObject(i));
                if (item != null) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    /** Null for a null object. */
    public static VideoItem parseItem(JSONObject json) {
        return json == null ? null : new VideoItem(json);
    }
}
