// Stand-in written for this project for the DP content SDK's report page. No report service is
// reachable here: showing it only tells the user that the report could not be made.
package com.bytedance.sdk.dp.internal.report;

import android.content.Context;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.internal.app.AppContext;
import com.bytedance.sdk.dp.internal.model.VideoItem;
import com.bytedance.sdk.dp.internal.utils.ToastUtils;
import com.bytedance.sdk.dp.proguard.sheet.DrawSheetEvent;

public class ReportBuilder {

    private DPWidgetDrawParams params;

    private ReportBuilder() {
    }

    public static ReportBuilder create(boolean supportMode) {
        return new ReportBuilder();
    }

    public ReportBuilder setParams(DPWidgetDrawParams params) {
        this.params = params;
        return this;
    }

    public ReportBuilder setPosition(int position) {
        return this;
    }

    /** The report page never opens here, so the listener never hears of it. */
    public ReportBuilder setListener(Listener listener) {
        return this;
    }

    public ReportBuilder putItem(String key, VideoItem item) {
        return this;
    }

    public void show(String pageKey, int pageType, int frameId) {
        Context context = AppContext.getContext();
        if (context != null) {
            ToastUtils.show(context, context.getString(R.string.ttdp_report_fail_tip));
        }
        if (params != null && params.mListener != null) {
            params.mListener.onDPReportResult(false);
        }
    }

    public interface Listener {
        void onShow(DrawSheetEvent event);

        void onHide(DrawSheetEvent event);
    }
}
