/*
 * Chains popups: when a popup closes, it dismisses the queue's current popup first and then asks
 * for the next one, because tryShowNext() refuses while anything is shown.
 */
package com.zero.you.vip.ad;

class PopupDismissListener implements PopupQueue.DismissListener {
    final PopupQueue queue;

    PopupDismissListener(PopupQueue queue) {
        this.queue = queue;
    }

    @Override
    public void onDismiss() {
        queue.dismissCurrent();
        queue.tryShowNext();
    }
}
