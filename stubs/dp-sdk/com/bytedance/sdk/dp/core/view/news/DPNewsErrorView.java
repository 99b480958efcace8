// Stand-in written for this project for the DP content SDK's news page error view.
package com.bytedance.sdk.dp.core.view.news;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPErrorView;

public class DPNewsErrorView extends DPErrorView {

    public DPNewsErrorView(Context context) {
        this(context, null);
    }

    public DPNewsErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTipText(context.getString(R.string.ttdp_news_error_toast_text));
    }
}
