// Stand-in written for this project for the DP content SDK's draw page network error view.
package com.bytedance.sdk.dp.proguard.draw;

import android.content.Context;
import android.graphics.Color;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPErrorView;

public class NetworkStateView extends DPErrorView {

    public NetworkStateView(Context context) {
        super(context);
        setTipText(context.getString(R.string.ttdp_str_no_network_tip));
        setTipColor(Color.WHITE);
        setBtnTvColor(Color.WHITE);
    }

    public void setErrorVisible(boolean visible) {
        show(visible);
    }
}
