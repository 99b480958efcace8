/*
 * A ClassicsHeader that, when inflated with attributes, colors its title and last-update text
 * white. Its onFinish returns the parent's duration unchanged.
 */
package com.zero.you.vip.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class RefreshHeader extends ClassicsHeader {
    public RefreshHeader(Context context) {
        super(context);
    }

    public RefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // -1 is 0xFFFFFFFF, opaque white. Only this constructor applies it, so the single-argument
        // constructor keeps the library colors.
        mTitleText.setTextColor(-1);
        mLastUpdateText.setTextColor(-1);
    }


    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        int duration = super.onFinish(layout, success);

        return duration;
    }

}
