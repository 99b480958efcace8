/*
 * Keeps the fragment's sheetVisible flag in step with the report panel and tells the adapter when
 * the panel shows or hides. The hide notice to the adapter is skipped while the fragment has a sub
 * panel. DrawPageCallback.updateScrollLock reads the flag to block paging while a sub panel is
 * open.
 */
package com.bytedance.sdk.dp.proguard.draw;

import com.bytedance.sdk.dp.internal.report.ReportBuilder;
import com.bytedance.sdk.dp.proguard.sheet.DrawSheetEvent;

class PanelVisibilityListener implements ReportBuilder.Listener {

    final DrawFragment fragment;

    PanelVisibilityListener(DrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DrawSheetEvent event) {
        fragment.sheetVisible = true;
        if (fragment.adapter != null) {
            fragment.adapter.onPanelShown();
        }
    }

    @Override
    public void onHide(DrawSheetEvent event) {
        fragment.sheetVisible = false;
        if (fragment.adapter != null && fragment.subPanel == null) {
            fragment.adapter.onPanelHidden();
        }
    }
}
