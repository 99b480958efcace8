/*
 * On a player finish event, bumps the holder's completion count, resets and refreshes its state,
 * and rebinds the current item. If tryPlay returns false, the paused and finished flags are
 * cleared and playback restarts through play.
 */
package com.bytedance.sdk.dp.proguard.draw;

class PlayNextListener implements com.bytedance.sdk.dp.common.player.VideoPlayer.FinishListener {
    final DrawItemHolder host;

    PlayNextListener(DrawItemHolder holder) {
        host = holder;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onVideoFinished() {
        host.completedCount++;
        host.resetState();
        host.refreshState();
        if (host.item != null) {
            host.bindItem(host.item);
        }
        if (!host.tryPlay(host.item)) {
            host.paused = false;
            host.finished = false;
            host.play();
        }
    }
}
