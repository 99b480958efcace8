/*
 * Mutable holder for one cover image's url, uri, width and height, filled by NativeDataItem from
 * an ImageItem and handed to the host through IDPNativeData.Image; unset fields stay null or 0.
 */
package com.bytedance.sdk.dp.a.nativedata;

import com.bytedance.sdk.dp.IDPNativeData;

class NativeImage implements IDPNativeData.Image {

    private String url;
    private String uri;
    private int height;
    private int width;

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public String getUri() {
        return uri;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
