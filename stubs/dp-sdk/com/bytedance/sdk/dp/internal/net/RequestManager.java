// Stand-in written for this project for the DP content SDK's request manager. No content service
// is reachable here: every request answers with the feed items that a run or a test handed in with
// handOnFeed, and with an empty feed while none were. Answers come on the main thread, after the
// call returns, as a network answer would.
package com.bytedance.sdk.dp.internal.net;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.dp.internal.feed.FeedRequestParams;
import com.bytedance.sdk.dp.internal.model.VideoItem;
import com.bytedance.sdk.dp.internal.response.VideoResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class RequestManager {

    private static final RequestManager INSTANCE = new RequestManager();
    private static volatile List<VideoItem> handedFeed = Collections.emptyList();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    /** Hands in the items every feed request answers with from now on; null empties the feed. */
    public static void handOnFeed(List<VideoItem> items) {
        handedFeed = items == null ? Collections.<VideoItem>emptyList() : new ArrayList<>(items);
    }

    /** One item: the first of the feed. */
    public void loadSingleFeed(ResponseCallback<VideoResponse> callback, FeedRequestParams params) {
        List<VideoItem> feed = handedFeed;
        answer(callback, feed.isEmpty() ? feed : feed.subList(0, 1));
    }

    public void loadNativeFeed(ResponseCallback<VideoResponse> callback, FeedRequestParams params) {
        answer(callback, handedFeed);
    }

    /** The draw video feed. */
    public void loadDrawFeed(ResponseCallback<VideoResponse> callback) {
        answer(callback, handedFeed);
    }

    public void requestSingleCard(ResponseCallback<VideoResponse> callback) {
        answer(callback, handedFeed);
    }

    private void answer(final ResponseCallback<VideoResponse> callback, List<VideoItem> items) {
        final VideoResponse response = new VideoResponse(UUID.randomUUID().toString(), new ArrayList<>(items));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response);
            }
        });
    }
}
