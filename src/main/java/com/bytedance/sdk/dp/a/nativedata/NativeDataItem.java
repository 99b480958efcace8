/*
 * Exposes one VideoItem through the public IDPNativeData interface. Every getter tolerates a null
 * item, falling back to 0, false, an empty string or a null list. getDataExtra packs the raw feed
 * JSON and the like and favor state into an encrypted string keyed by the group id.
 * NativeDataManager.parseNativeItem later checks and unpacks that string to rebuild the item when
 * the host reports a click.
 */
package com.bytedance.sdk.dp.a.nativedata;

import android.text.TextUtils;

import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.internal.app.AppContext;
import com.bytedance.sdk.dp.internal.utils.SignHelper;
import com.bytedance.sdk.dp.internal.utils.CryptoUtils;
import com.bytedance.sdk.dp.internal.utils.JsonUtils;
import com.bytedance.sdk.dp.internal.model.ImageItem;
import com.bytedance.sdk.dp.internal.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NativeDataItem implements IDPNativeData {

    private VideoItem item;

    public NativeDataItem(VideoItem item) {
        this.item = item;
    }

    @Override
    public int getCellType() {
        if (item == null) {
            return 0;
        }
        return item.getCellType();
    }

    @Override
    public long getCommentCount() {
        if (item == null) {
            return 0;
        }
        return item.getCommentCount();
    }

    @Override
    public List<Image> getCoverImageList() {
        // A null item gives a null list rather than an empty one.
        if (item == null) {
            return null;
        }
        return buildImageList();
    }

    @Override
    public long getCoverMode() {
        if (item == null) {
            return 0;
        }
        return item.getCoverMode();
    }

    @Override
    public String getDataExtra() {
        // Without feed JSON there is nothing to rebuild from, so an empty string is returned;
        // parseNativeItem rejects it because its length is not above 16.
        if (item == null || item.getFeedJson() == null) {
            return "";
        }
        String originData = item.getFeedJson().toString();
        JSONObject jsonObject = JsonUtils.create();
        JsonUtils.putObject(jsonObject, "feed_original", originData);
        JsonUtils.putBoolean(jsonObject, "is_like", item.isLike());
        JsonUtils.putBoolean(jsonObject, "is_favor", item.isFavor());
        String result = jsonObject.toString();
        // The group id in decimal is the key for both the encryption and the digest, so the reader
        // must pass the same id it got from getGroupId.
        String keyText = String.valueOf(item.getGroupId());
        // encrypted payload followed by a signature of the group id
        result = CryptoUtils.encrypt(result, keyText);
        // parseNativeItem splits the string by taking the last 16 characters as this suffix, so
        // the suffix length must stay 16 for the split to line up.
        result = result + SignHelper.convert(CryptoUtils.digest(keyText));
        return result;
    }

    @Override
    public long getGroupId() {
        if (item == null) {
            return 0;
        }
        return item.getGroupId();
    }

    @Override
    public String getSource() {
        if (item == null) {
            return "";
        }
        return item.getSource();
    }

    @Override
    public String getTag() {
        if (item == null) {
            return "";
        }
        return item.getTag();
    }

    @Override
    public String getTitle() {
        if (item == null) {
            return "";
        }
        // A null or empty title falls back to a localized placeholder string from the app
        // resources.
        if (TextUtils.isEmpty(item.getTitle())) {
            return AppContext.getContext().getString(R.string.ttdp_news_draw_video_text);
        }
        return item.getTitle();
    }

    @Override
    public long getVideoDuration() {
        if (item == null) {
            return 0;
        }
        return item.getVideoDuration();
    }

    @Override
    public boolean isFavor() {
        if (item == null) {
            return false;
        }
        return item.isFavor();
    }

    @Override
    public boolean isHasVideo() {
        if (item == null) {
            return false;
        }
        return item.hasVideo();
    }

    @Override
    public boolean isLike() {
        if (item == null) {
            return false;
        }
        return item.isLike();
    }

    private List<Image> buildImageList() {
        if (item == null || item.getCoverImages() == null) {
            return null;
        }
        List<ImageItem> imageItems = item.getCoverImages();
        List<Image> images = new ArrayList<>();
        // Null entries are skipped, so the result can be shorter than the source list; each kept
        // entry is copied field by field into a new NativeImage.
        for (int i = 0; i < imageItems.size(); i++) {
            ImageItem imageItem = imageItems.get(i);
            if (imageItem == null) {
                continue;
            }
            NativeImage image = new NativeImage();
            image.setUrl(imageItem.getUrl());
            image.setUri(imageItem.getUri());
            image.setWidth(imageItem.getWidth());
            image.setHeight(imageItem.getHeight());
            images.add(image);
        }
        return images;
    }
}
