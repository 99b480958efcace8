/*
 * Wraps one video item and its card params as the element given to the factory callback. getView
 * builds a new SingleCardView on every call instead of keeping one, and the text and count getters
 * fall back to an empty string or zero when the item or its user is missing.
 */
package com.bytedance.sdk.dp.videocard;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.internal.model.VideoItem;
import com.bytedance.sdk.dp.internal.ad.ViewCache;

class SingleCardElement implements IDPElement {

    private int viewType = 0;
    private VideoItem videoItem;
    private DPWidgetVideoSingleCardParams params;

    public SingleCardElement(int viewType, VideoItem videoItem, DPWidgetVideoSingleCardParams params) {
        this.viewType = viewType;
        this.videoItem = videoItem;
        this.params = params;
    }

    @Override
    public View getView() {
        return SingleCardView.createView(params, videoItem, viewType);
    }

    @Override
    public String getTitle() {
        if (videoItem == null) {
            return "";
        }
        return videoItem.getTitle();
    }

    @Override
    public String getUserName() {
        if (videoItem == null || videoItem.getUser() == null) {
            return "";
        }
        return videoItem.getUser().getName();
    }

    @Override
    public int getCommentCount() {
        if (videoItem == null) {
            return 0;
        }
        return videoItem.getCommentCount();
    }

    @Override
    public long getPublishTime() {
        if (videoItem == null) {
            return 0;
        }
        // The stored publish time is multiplied by 1000, so a stored 12 is returned as 12000.
        return videoItem.getPublishTime() * 1000L;
    }

    @Override
    public void destroy() {
        if (params != null) {
            // Releases the ViewCache entry keyed by the params' hash code; with null params
            // nothing is released.
            ViewCache.getInstance().release(params.hashCode());
        }
    }
}
