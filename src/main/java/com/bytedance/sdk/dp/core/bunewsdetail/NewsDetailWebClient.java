package com.bytedance.sdk.dp.core.bunewsdetail;

import com.bytedance.sdk.dp.internal.utils.Logger;
import com.bytedance.sdk.dp.internal.web.BaseWebClient;

/**
 * 网页加载状态处理
 */
class NewsDetailWebClient extends BaseWebClient {

    /**
     * Switches the status overlay as the page loads. loadFailed marks a failed main page.
     */
    final NewsDetailVideoFragment host;

    NewsDetailWebClient(NewsDetailVideoFragment host) {
        super();
        this.host = host;
    }

    @Override
    protected void onProgress(int progress) {
        super.onProgress(progress);
        // 进度大于 90，则将 statusView 隐藏
        if (progress > 90 && !host.loadFailed && host.statusView != null) {
            host.statusView.hide();
            host.scrollerLayout.updateHeight();
        }
    }

    @Override
    protected void onPageFinish(String url) {
        super.onPageFinish(url);
        // 如果加载成功了，隐藏 statusView
        if (!host.loadFailed && host.statusView != null) {
            // The height is updated whether or not the overlay is hidden.
            host.statusView.hide();
        }
        host.scrollerLayout.updateHeight();
    }

    @Override
    protected void onPageError(String url, int errorCode, String description) {
        super.onPageError(url, errorCode, description);
        Logger.log("DPNewsDetailVideoFrag", "comment load error: " + errorCode + ", " + description);
        // 仅当前页面加载失败才显示错误提示
        if (url == null || !url.equals(host.newsParams.getUrl())) {
            return;
        }

        // Setting loadFailed keeps later progress and finish callbacks from hiding the error view.
        host.loadFailed = true;
        if (host.statusView != null) {
            host.statusView.showError();
        }
        host.scrollerLayout.updateHeight();
    }
}
