// Stand-in written for this project for the DP content SDK's model: one feed item (a news article,
// cell type 0, or a short video, cell type 49), read from the feed JSON and keeping it. The feed
// JSON that this stand-in reads (a run or a test writes it; no service sends it here) is one object
// per item:
//   {"group_id": 1, "cell_type": 49, "title": "...", "source": "...", "tag": "...",
//    "category": "...", "url": "...", "share_url": "...", "comment_count": 3, "digg_count": 5,
//    "cover_mode": 0, "video_duration": 30, "video_size": 1024, "publish_time": 1600000000,
//    "has_video": true, "is_like": false, "is_favor": false, "user_digg": false,
//    "user": {"name": "..."}, "cover_image": {image}, "image_list": [{image}],
//    "cover_image_list": [{image}], "item_id": 1, "extra": "..."}
// where an image is {"url": "...", "uri": "...", "width": 0, "height": 0}.
package com.bytedance.sdk.dp.internal.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class VideoItem {

    /** Cell types the SDK's pages tell apart. */
    public static final int CELL_NEWS = 0;
    public static final int CELL_DRAW_VIDEO = 49;

    private final long groupId;
    private final int cellType;
    private final String title;
    private final String source;
    private final String tag;
    private final String category;
    private final String url;
    private final String shareUrl;
    private int commentCount;
    private final int diggCount;
    private final long coverMode;
    private final long videoDuration;
    private final long videoSize;
    private final long publishTime;
    private final boolean hasVideo;
    private boolean like;
    private boolean favor;
    private final boolean digged;
    private final User user;
    private final ImageItem coverImage;
    private final List<ImageItem> imageList;
    private final List<ImageItem> coverImages;
    private final JSONObject feedJson;
    private final long itemId;
    private final String detailExtra;
    private boolean preloaded;
    private VideoReporter reporter;

    public VideoItem(JSONObject json) {
        feedJson = json;
        groupId = json.optLong("group_id");
        itemId = json.optLong("item_id", groupId);
        detailExtra = opt(json, "extra");
        cellType = json.optInt("cell_type");
        title = opt(json, "title");
        source = opt(json, "source");
        tag = opt(json, "tag");
        category = opt(json, "category");
        url = opt(json, "url");
        shareUrl = opt(json, "share_url");
        commentCount = json.optInt("comment_count");
        diggCount = json.optInt("digg_count");
        coverMode = json.optLong("cover_mode");
        videoDuration = json.optLong("video_duration");
        videoSize = json.optLong("video_size");
        publishTime = json.optLong("publish_time");
        hasVideo = json.optBoolean("has_video", cellType == CELL_DRAW_VIDEO);
        like = json.optBoolean("is_like");
        favor = json.optBoolean("is_favor");
        digged = json.optBoolean("user_digg");
        JSONObject author = json.optJSONObject("user");
        user = author == null ? null : new User(opt(author, "name"));
        coverImage = image(json.optJSONObject("cover_image"));
        imageList = images(json.optJSONArray("image_list"));
        coverImages = images(json.optJSONArray("cover_image_list"));
    }

    private static List<ImageItem> images(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<ImageItem> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            ImageItem image = image(array.optJSONObject(i));
            if (image != null) {
                list.add(image);
            }
        }
        return list;
    }

    private static ImageItem image(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new ImageItem(opt(json, "url"), opt(json, "uri"), json.optInt("width"), json.optInt("height"));
    }

    private static String opt(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }

    public long getGroupId() {
        return groupId;
    }

    public int getCellType() {
        return cellType;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getTag() {
        return tag;
    }

    public String getCategory() {
        return category;
    }

    /** The article page. */
    public String getUrl() {
        return url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getDiggCount() {
        return diggCount;
    }

    public long getCoverMode() {
        return coverMode;
    }

    /** Seconds. */
    public long getVideoDuration() {
        return videoDuration;
    }

    /** Bytes. */
    public long getVideoSize() {
        return videoSize;
    }

    /** Seconds since 1970. */
    public long getPublishTime() {
        return publishTime;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isFavor() {
        return favor;
    }

    public void setFavor(boolean favor) {
        this.favor = favor;
    }

    public boolean isDigged() {
        return digged;
    }

    public User getUser() {
        return user;
    }

    public ImageItem getCoverImage() {
        return coverImage;
    }

    public List<ImageItem> getImageList() {
        return imageList;
    }

    public List<ImageItem> getCoverImages() {
        return coverImages;
    }

    /** The ids and extra the comment page is asked with. */
    public long getDetailGroupId() {
        return groupId;
    }

    public long getDetailItemId() {
        return itemId;
    }

    public String getDetailExtra() {
        return detailExtra;
    }

    public GroupInfo getGroupInfo() {
        return new GroupInfo(String.valueOf(groupId));
    }

    /** A comment was posted on this item. */
    public void updateComment(Comment comment) {
        commentCount++;
    }

    /** Milliseconds. */
    public long getDuration() {
        return videoDuration * 1000L;
    }

    public String getCoverUrl() {
        return coverImage == null ? null : coverImage.getUrl();
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public void setPreloaded(boolean preloaded) {
        this.preloaded = preloaded;
    }

    public VideoReporter getVideoReporter() {
        if (reporter == null) {
            reporter = new VideoReporter(groupId);
        }
        return reporter;
    }

    /** The JSON this item was read from. */
    public JSONObject getFeedJson() {
        return feedJson;
    }
}
