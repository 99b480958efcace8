/*
 * Entry point for native data. loadNativeData starts a feed request through a fresh
 * NativePresenter on every call. onNativeItemClick turns the extra string from
 * NativeDataItem.getDataExtra back into a VideoItem, then opens a news detail page or a draw video
 * player depending on its cell type.
 */
package com.bytedance.sdk.dp.a.nativedata;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.internal.utils.SignHelper;
import com.bytedance.sdk.dp.internal.utils.Logger;
import com.bytedance.sdk.dp.internal.utils.CryptoUtils;
import com.bytedance.sdk.dp.internal.utils.JsonUtils;
import com.bytedance.sdk.dp.internal.feed.FeedParser;
import com.bytedance.sdk.dp.internal.model.VideoItem;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.core.bunewsdetail.NewsDetailParams;

import org.json.JSONObject;

public class NativeDataManager {

    private NativeDataManager() {

    }

    public static NativeDataManager create() {
        return new NativeDataManager();
    }

    public void loadNativeData(DPWidgetNewsParams params, IDPNativeData.DPNativeDataListener listener) {
        // Because each call gets a new presenter, its loading guard never blocks a second
        // loadNativeData call; it only covers that presenter's own request.
        NativePresenter presenter = new NativePresenter();
        String categoryId = params == null ? "" : params.mChannelCategory;
        presenter.loadData(listener, categoryId);
    }

    public void onNativeItemClick(DPWidgetNewsParams params, long groupId, String extraValue) {
        VideoItem item = parseNativeItem(groupId, extraValue);
        if (item == null) {
            return;
        }
        // Cell types other than news and draw video are ignored.
        if (item.getCellType() == VideoItem.CELL_NEWS) {
            openNewsDetail(params, item);
        } else if (item.getCellType() == VideoItem.CELL_DRAW_VIDEO) {
            openDrawVideo(params, item);
        }
    }

    private void openNewsDetail(DPWidgetNewsParams params, VideoItem item) {
        if (item == null) {
            return;
        }
        Logger.log("DPNativeDataManager", "click native news item, start news detail page");
        NewsDetailParams detailParams = NewsDetailParams.obtain();
        detailParams.setRelated(false, 0);
        detailParams.setItem(item);
        // The category comes from the item itself, not from the widget params.
        detailParams.setCategory(item.getCategory());
        detailParams.setNewsParams(params);
        DPNewsDetailActivity.start(detailParams);
    }

    private void openDrawVideo(DPWidgetNewsParams params, VideoItem item) {
        Logger.log("DPNativeDataManager", "click native news draw video item, start draw video page");
        // Without params the player gets an empty ad code id and no listeners.
        if (params == null) {
            DPDrawPlayActivity.launchFeedDraw(item, "", null, null);
        } else {
            DPDrawPlayActivity.launchFeedDraw(item, params.mNewsDrawAdCodeId, params.mListener, params.mAdListener);
        }
    }

    private VideoItem parseNativeItem(long groupId, String extraValue) {
        // A string of 16 characters or fewer cannot hold both a payload and the 16-character
        // signature suffix, so it is rejected.
        if (TextUtils.isEmpty(extraValue) || extraValue.length() <= 16) {
            return null;
        }
        // 校验数据是否一致
        String groupIdStr = String.valueOf(groupId);
        // The trailing 16 characters are converted and compared with a digest of the group id, so
        // an extra string paired with a different group id is rejected before any decryption.
        String signDataB = SignHelper.convert(extraValue.substring(extraValue.length() - 16));
        String signDataA = CryptoUtils.digest(groupIdStr);
        if (TextUtils.isEmpty(signDataB) || !signDataB.equals(signDataA)) {
            return null;
        }

        // The rest of the string is decrypted with the same decimal group id that getDataExtra
        // used as the key, then the inner feed_original JSON string is parsed a second time to get
        // the feed object.
        String jsonStr = CryptoUtils.decrypt(extraValue.substring(0, extraValue.length() - 16), groupIdStr);
        JSONObject jsonObjectExtra = JsonUtils.parse(jsonStr);
        boolean like = JsonUtils.getBoolean(jsonObjectExtra, "is_like");
        boolean favor = JsonUtils.getBoolean(jsonObjectExtra, "is_favor");
        String feedOriginal = JsonUtils.getString(jsonObjectExtra, "feed_original");
        JSONObject feedJsonObject = JsonUtils.parse(feedOriginal);
        VideoItem item = FeedParser.parseItem(feedJsonObject);
        item.setLike(like);
        item.setFavor(favor);
        return item;
    }
}
