// Stand-in written for this project for the DP content SDK: the swipe guide shown once over the
// first draw page. A tap takes it away, and it is then not shown to this user again.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.internal.utils.UserConfig;

public class DPDrawGuideView extends TextView {

    public DPDrawGuideView(Context context) {
        super(context);
        setText(R.string.ttdp_str_draw_guide);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0x99000000);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                show(false, null);
            }
        });
    }

    /** Adds the guide over the parent, or takes it away. */
    public void show(boolean show, ViewGroup parent) {
        if (show) {
            if (parent != null && getParent() == null) {
                parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return;
        }
        UserConfig.getInstance().setGuideShown();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
