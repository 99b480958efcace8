/*
 * Hides the author page's error view when a page finishes loading, and logs each load error,
 * showing the error view for some of them.
 */
package com.bytedance.sdk.dp.act;

import com.bytedance.sdk.dp.internal.utils.Logger;
import com.bytedance.sdk.dp.internal.web.BaseWebClient;

class AuthorWebViewClient extends BaseWebClient {

    final DPAuthorActivity activity;

    AuthorWebViewClient(DPAuthorActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPageFinish(String url) {
        super.onPageFinish(url);
        activity.errorView.show(false);
    }

    @Override
    protected void onPageError(String url, int errorCode, String description) {
        super.onPageError(url, errorCode, description);
        Logger.log("DPAuthorActivity", "author load error: " + errorCode + ", " + description);
        // Only an error on the activity's own url shows the retry view; errors for any other url,
        // or a null url, are only logged.
        if (url != null && url.equals(activity.url)) {
            // 显示刷新重试视图
            if (activity.errorView != null) {
                activity.errorView.show(true);
            }
        }
    }
}
