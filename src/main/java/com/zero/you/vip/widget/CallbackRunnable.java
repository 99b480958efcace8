/*
 * Runnable that tells the owning GIF listener's callback that loading finished, and does nothing
 * when no callback is set.
 */
package com.zero.you.vip.widget;

class CallbackRunnable implements Runnable {
    final GifPlayListener owner;

    CallbackRunnable(GifPlayListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        if (owner.callback != null) {
            owner.callback.onLoaded();
        }
    }
}
