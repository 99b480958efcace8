/*
 * Runnable that tells the controller's close listener that the full-screen video ad closed, if a
 * listener is set, and then resets the controller whether or not a listener was there.
 */
package ad.fullvideo;

class CloseRunnable implements Runnable {

    final FullVideoAdManager controller;

    CloseRunnable(FullVideoAdManager controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.closeListener != null) {
            controller.closeListener.onFullVideoAdClosed();
        }
        controller.reset();
    }
}
