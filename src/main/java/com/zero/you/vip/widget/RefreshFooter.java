package com.zero.you.vip.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class RefreshFooter extends ClassicsFooter {
    public RefreshFooter(Context context) {
        super(context);
    }

    public RefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When H is false, shows a success or no-more-data message, stops or resets the icon, hides it
     * and returns p. Otherwise returns 0.
     */
    @Override
    public int a(@NonNull j_2 layout, boolean success) {
        if (!H) {
            if (success) {
                g.setText(ClassicsFooter.x);
            } else {
                g.setText("没有更多数据");
            }
            Drawable d = i.getDrawable();
            // An Animatable is stopped. Any other drawable is reset to rotation 0 with no
            // duration.
            if (d instanceof Animatable) {
                Animatable a = ((Animatable) d);
                if (a.isRunning()) {
                    a.stop();
                }
            } else {
                i.animate().rotation(0f).setDuration(0);
            }
            i.setVisibility(GONE);//隐藏动画
            return p;
        }
        return 0;
    }

}
