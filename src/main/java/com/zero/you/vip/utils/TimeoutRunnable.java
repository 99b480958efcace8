/*
 * Sleeps on its own thread for the timeout, then marks the listener finished and messages its
 * handler, which runs handleTimeout. An interrupt skips both steps.
 */
package com.zero.you.vip.utils;

class TimeoutRunnable implements Runnable {
    final LocationUtils.SingleLocationListener listener;
    final long timeoutMillis;

    TimeoutRunnable(LocationUtils.SingleLocationListener listener, long timeoutMillis) {
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(timeoutMillis);
            // finished is set before the message is sent, so any fix arriving afterwards is
            // dropped even before handleTimeout runs.
            listener.finished = true;
            listener.handler.sendEmptyMessage(0);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
