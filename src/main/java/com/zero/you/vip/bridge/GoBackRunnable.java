/*
 * When run, tells the bridge's web host to navigate back.
 */
package com.zero.you.vip.bridge;

class GoBackRunnable implements Runnable {
    final JsBridge host;

    GoBackRunnable(JsBridge host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.webHost.goBack();
    }
}
