package com.zero.you.vip.widget.pulltozoomview;

import android.content.res.TypedArray;
import android.view.View;

/**
 * 用来加载XML自定义的Attrs
 */

public interface TypedArrayApplier<T extends View> {
    /**
     * 加载属性
     */
    public void applyAttributes(TypedArray typedArray);
}
