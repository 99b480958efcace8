/*
 * Handles calls from the page's JavaScript bridge. A jumpToPage event whose pageName is
 * replyDetail opens a ReplyDetailFragment in the video container for the given url and reply
 * count. A refreshWebviewHeight event makes the scroller layout update its height. Every other
 * event or page name is ignored, as are digg change calls.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.internal.jsbridge.JsBridgeCallback;
import com.bytedance.sdk.dp.internal.jsbridge.JsMessage;
import com.bytedance.sdk.dp.internal.utils.JsonUtils;
import com.bytedance.sdk.dp.proguard.detail.ReplyDetailFragment;

/**
 * js 桥事件监听
 */
class JsBridgeHandler implements JsBridgeCallback {

    final NewsDetailVideoFragment host;

    JsBridgeHandler(NewsDetailVideoFragment host) {
        this.host = host;
    }

    @Override
    public void onJsCall(String event, JsMessage message) {
        if ("jumpToPage".equals(event)) {
            String pageName = JsonUtils.getString(message.params, "pageName");
            if ("replyDetail".equals(pageName)) {
                String url = JsonUtils.getString(message.params, "url");
                // The reply count is read from the nested pageMeta object rather than from the top
                // level of the params.
                int replyCount = JsonUtils.getInt(JsonUtils.getObject(message.params, "pageMeta"), "replyCount");
                ReplyDetailFragment replyFragment = ReplyDetailFragment.newInstance(host.isSupportMode(),
                        host.newsParams.feed, host.newsParams.category, url, replyCount);
                replyFragment.setAnimated(true);
                // ReplyPanelListener records the fragment on the host while it is open and toggles
                // swipe-back.
                replyFragment.setListener(new ReplyPanelListener(JsBridgeHandler.this));
                replyFragment.show(host.getFragmentManagerCompat(), host.getChildFragmentManagerCompat(),
                        R.id.ttdp_detail_video_container);
            }
        } else if ("refreshWebviewHeight".equals(event)) {
            host.scrollerLayout.updateHeight();
        }
    }

    @Override
    public void onDiggChangeCall(String event, JsMessage message) {

    }
}
