/*
 * Handles the two actions of the more-options sheet for the fragment reached through a
 * DrawPageCallback. Report opens a report page for the current item inside the report frame, with
 * a PanelVisibilityListener keeping the fragment's sheet state in step. Copy link puts the current
 * video's share URL on the clipboard and shows a confirmation toast.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.internal.app.AppContext;
import com.bytedance.sdk.dp.internal.model.VideoItem;
import com.bytedance.sdk.dp.internal.report.ReportBuilder;
import com.bytedance.sdk.dp.internal.utils.ClipboardUtils;
import com.bytedance.sdk.dp.internal.utils.ToastUtils;

class DrawMoreActionHandler implements DrawSheetManager.SheetCallback {

    final DrawPageCallback owner;

    DrawMoreActionHandler(DrawPageCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onReport() {
        // The builder is created for the same fragment mode, support or platform, as the hosting
        // fragment.
        ReportBuilder builder = ReportBuilder.create(owner.fragment.isSupportMode());
        builder.setParams(owner.fragment.drawParams);
        builder.setPosition(owner.fragment.viewPager.getCurrentItem());
        builder.setListener(new PanelVisibilityListener(owner.fragment));
        // 添加举报反馈的实体
        if (owner.fragment.adapter != null) {
            // Only a VideoItem is attached; any other item type, or a missing adapter, opens the
            // report without an item.
            Object item = owner.fragment.adapter.getItem(owner.fragment.currentPosition);
            if (item instanceof VideoItem) {
                builder.putItem("hotsoon_video_detail_draw", (VideoItem) item);
            }
        }
        builder.show(owner.fragment.reportPageKey(),
                owner.fragment.reportPageType(),
                R.id.ttdp_draw_report_frame);
    }

    @Override
    public void onCopyLink() {
        try {
            // Any failure on this path, including a missing adapter, is swallowed, so the action
            // then does nothing.
            Object item = owner.fragment.adapter.getItem(owner.fragment.viewPager.getCurrentItem());
            if (item instanceof VideoItem) {
                String link = ((VideoItem) item).getShareUrl();
                // An empty or null link copies nothing and shows no toast.
                if (TextUtils.isEmpty(link)) {
                    return;
                }
                // The clipboard uses the application context, while the toast is shown on the
                // fragment's activity.
                ClipboardUtils.copy(AppContext.getContext(), link);
                Context context = AppContext.getContext();
                ToastUtils.show(owner.fragment.activity(),
                        context.getResources().getString(R.string.ttdp_str_copy_success));
            }
        } catch (Throwable ignored) {
        }
    }
}
