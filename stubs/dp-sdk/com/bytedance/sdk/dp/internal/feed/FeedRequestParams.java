// Stand-in written for this project for the DP content SDK: what a feed request asks for. The
// stand-in RequestManager hands out the same items whatever is asked.
package com.bytedance.sdk.dp.internal.feed;

public class FeedRequestParams {

    private String category;
    private String channelCategory;
    private String scene;

    private FeedRequestParams() {
    }

    public static FeedRequestParams create() {
        return new FeedRequestParams();
    }

    public FeedRequestParams setCategory(String category) {
        this.category = category;
        return this;
    }

    public FeedRequestParams setChannelCategory(String channelCategory) {
        this.channelCategory = channelCategory;
        return this;
    }

    public FeedRequestParams setScene(String scene) {
        this.scene = scene;
        return this;
    }
}
