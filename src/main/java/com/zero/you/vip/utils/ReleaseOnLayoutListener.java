/*
 * Forwards each global layout pass of the watched view tree to the task host's resizeContent. The
 * listener stays registered, so it fires on every layout, not just once.
 */
package com.zero.you.vip.utils;

import android.view.ViewTreeObserver;

class ReleaseOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LayoutWatcherTask task;

    ReleaseOnLayoutListener(LayoutWatcherTask task) {
        this.task = task;
    }

    @Override
    public void onGlobalLayout() {
        task.host.resizeContent();
    }
}
