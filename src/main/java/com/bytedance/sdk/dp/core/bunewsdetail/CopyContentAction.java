/*
 * Menu action that copies the news share link to the clipboard and confirms with a toast; nothing
 * is copied when newsParams is null or its share URL is empty.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.text.TextUtils;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.MenuItemAction;
import com.bytedance.sdk.dp.internal.utils.ClipboardUtils;
import com.bytedance.sdk.dp.internal.utils.ToastUtils;

/**
 * 复制内容
 */
class CopyContentAction extends MenuItemAction {

    final NewsDetailVideoFragment host;

    CopyContentAction(NewsDetailVideoFragment host) {
        this.host = host;
    }

    @Override
    protected void onAction() {
        // The base action runs first, even when nothing ends up being copied.
        super.onAction();
        if (host.newsParams != null) {
            String shareUrl = host.newsParams.getShareUrl();
            if (TextUtils.isEmpty(shareUrl)) {
                return;
            }

            ClipboardUtils.copy(host.getHostContext(), shareUrl);
            ToastUtils.show(host.getHostContext(),
                    host.getHostResources().getString(R.string.ttdp_str_copy_success));
        }
    }
}
