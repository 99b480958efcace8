/*
 * Dialog callback that copies the feed's share URL to the clipboard and shows a success toast; a
 * null feed or an empty URL copies nothing, and dismissal does nothing.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.text.TextUtils;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.internal.app.AppContext;
import com.bytedance.sdk.dp.internal.utils.ClipboardUtils;
import com.bytedance.sdk.dp.internal.utils.ToastUtils;
import com.bytedance.sdk.dp.proguard.detail.MoreDialog;

/**
 * 复制
 */
class ShareCopyCallback implements MoreDialog.Listener {

    final MoreActionClickListener host;

    ShareCopyCallback(MoreActionClickListener host) {
        this.host = host;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onCopyLink() {
        // host.host is the fragment behind the MoreActionClickListener; any Throwable in this
        // block is caught and dropped, so a failed copy ends silently.
        try {
            if (host.host.newsParams.feed == null) {
                return;
            }
            String content = host.host.newsParams.feed.getShareUrl();
            if (TextUtils.isEmpty(content)) {
                return;
            }

            ClipboardUtils.copy(AppContext.getContext(), content);
            ToastUtils.show(host.host.getHostActivity(),
                    AppContext.getContext().getResources().getString(R.string.ttdp_str_copy_success));
        } catch (Throwable e) {
        }
    }
}
