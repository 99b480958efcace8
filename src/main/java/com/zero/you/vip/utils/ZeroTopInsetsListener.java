/*
 * Lets the decor view handle insets normally, then returns a copy with the top system window inset
 * set to 0 while keeping left, right and bottom. For example, insets (0, 72, 0, 126) become (0, 0,
 * 0, 126).
 */
package com.zero.you.vip.utils;

import android.view.View;
import android.view.WindowInsets;

class ZeroTopInsetsListener implements View.OnApplyWindowInsetsListener {
    final TransparentStatusBarTask task;

    ZeroTopInsetsListener(TransparentStatusBarTask task) {
        this.task = task;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        WindowInsets result = view.onApplyWindowInsets(insets);
        //这里直接设置top为0
        return result.replaceSystemWindowInsets(result.getSystemWindowInsetLeft(), 0,
                result.getSystemWindowInsetRight(), result.getSystemWindowInsetBottom());
    }
}
