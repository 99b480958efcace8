/*
 * Runnable that starts playback by calling play on the host fragment's presenter.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

class DelayedVideoTask implements Runnable {

    final NewsDetailVideoFragment host;

    DelayedVideoTask(NewsDetailVideoFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.presenter.play();
    }
}
