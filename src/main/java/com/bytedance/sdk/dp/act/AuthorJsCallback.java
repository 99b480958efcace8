/*
 * Answers JavaScript bridge calls from the author page of DPAuthorActivity: jumpToSmallVideo opens
 * the draw player on the feed parsed from the call's params, setTitleBar recolours the back view
 * and status bar, and an on_diggChange query is answered with the like state of the activity's
 * feed. Method names that match none of these are ignored.
 */
package com.bytedance.sdk.dp.act;

import android.graphics.Color;

import com.bytedance.sdk.dp.internal.jsbridge.JsBridgeCallback;
import com.bytedance.sdk.dp.internal.jsbridge.JsEvent;
import com.bytedance.sdk.dp.internal.jsbridge.JsMessage;
import com.bytedance.sdk.dp.internal.feed.FeedParser;
import com.bytedance.sdk.dp.internal.utils.ColorParser;
import com.bytedance.sdk.dp.internal.utils.JsonUtils;
import com.bytedance.sdk.dp.internal.utils.Logger;
import com.bytedance.sdk.dp.internal.utils.StatusBarUtils;
import com.bytedance.sdk.dp.proguard.draw.DiggHelper;

class AuthorJsCallback implements JsBridgeCallback {

    final DPAuthorActivity activity;

    AuthorJsCallback(DPAuthorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsCall(String method, JsMessage message) {
        if ("jumpToSmallVideo".equals(method)) {
            DPDrawPlayActivity.launchFromList(FeedParser.parse(message.params), activity.adCodeId, null, 0, activity.drawListener, null);
        } else if ("setTitleBar".equals(method)) {
            // Errors from parsing or applying the colours are caught below and only logged, not
            // passed back to the bridge.
            try {
                String fontColorStr = JsonUtils.getString(message.params, "fontColor", "#191919");
                String bgColorStr = JsonUtils.getString(message.params, "bgColor", "#ffffff");
                int fontColor = ColorParser.parse(fontColorStr);
                int bgColor = ColorParser.parse(bgColorStr);
                if (activity.backView != null) {
                    activity.backView.setLineColor(fontColor);
                }
                StatusBarUtils.setStatusBarColor(activity, bgColor);
                // Weighted sum of the background's red, green and blue channels; the weights add
                // up to 1, so lum stays between 0 and 255.
                double lum = Color.red(bgColor) * 0.299f
                        + Color.green(bgColor) * 0.587 + Color.blue(bgColor) * 0.114f;
                // A white background gives 255 and takes the light status bar style; black gives 0
                // and takes the dark style.
                if (lum >= 192) {
                    // 背景较亮
                    StatusBarUtils.setLightStatusBar(activity);
                } else {
                    StatusBarUtils.setDarkStatusBar(activity);
                }
            } catch (Throwable e) {
                Logger.d("DPAuthorActivity", "set title bar error: ", e);
            }
        }
    }

    @Override
    public void onDiggChangeCall(String method, JsMessage message) {
        if ("on_diggChange".equals(method)) {
            JsEvent data = JsEvent.create();
            data.put("group_id_str", String.valueOf(activity.feed.getGroupId()));
            data.put("digg_count", activity.feed.getDiggCount());
            // The user counts as having liked the feed if either the feed itself or DiggHelper's
            // record for its group id says so.
            data.put(
                    "user_digg",
                    activity.feed.isDigged() || DiggHelper.isDigged(activity.feed.getGroupId()) ? 1 : 0);
            data.put("type", "ies_video");
            data.send("on_diggChange", activity.webHelper);
        }
    }
}
