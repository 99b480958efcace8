/*
 * When run, registers a global layout listener on the host's contentView, so each later layout
 * pass calls the host's resizeContent.
 */
package com.zero.you.vip.utils;

class LayoutWatcherTask implements Runnable {
    final SoftInputAdjuster host;

    LayoutWatcherTask(SoftInputAdjuster host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ReleaseOnLayoutListener(LayoutWatcherTask.this));
    }
}
