/*
 * When the full-screen video ad reports that it has closed, finishes every activity through the
 * owning LoginExitDialog's exitApp.
 */
package com.zero.you.vip.widget.dialog;

import ad.fullvideo.FullVideoAdManager;

class ExitOnAdClosedListener implements FullVideoAdManager.FullVideoCloseListener {
    final LoginExitDialog owner;

    ExitOnAdClosedListener(LoginExitDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onFullVideoAdClosed() {
        owner.exitApp();
    }
}
