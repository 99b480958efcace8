package com.zero.you.vip.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class RefreshHeader extends ClassicsHeader {
    public RefreshHeader(Context context) {
        super(context);
    }

    public RefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // -1 is 0xFFFFFFFF, opaque white. Only this constructor sets it; the one-argument
        // constructor keeps the default colours.
        g.setTextColor(-1);
        E.setTextColor(-1);
    }


    @Override
    public int a(@NonNull j_2 layout, boolean success) {
        // Passes the superclass's delay through unchanged.
        int duration = super.a(layout, success);

        return duration;
    }

}
