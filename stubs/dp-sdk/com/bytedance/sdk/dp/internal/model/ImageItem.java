// Stand-in written for this project for the DP content SDK's model: one picture of a feed item.
package com.bytedance.sdk.dp.internal.model;

public class ImageItem {

    private String url;
    private String uri;
    private int width;
    private int height;

    public ImageItem(String url, String uri, int width, int height) {
        this.url = url;
        this.uri = uri;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public String getUri() {
        return uri;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
