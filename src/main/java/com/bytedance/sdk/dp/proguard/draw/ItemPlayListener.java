/*
 * Feeds video player callbacks into the DrawItemHolder it was built with, updating the holder's
 * prepared, finished, paused and completion-count fields. Playback actions such as play, resume
 * and showFinish run only when the holder's play controller reports the same index this listener
 * was created for. Listeners for items that are not current therefore just record state. Progress
 * updates pass straight to DrawItemHolder.reportProgress.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

class ItemPlayListener implements com.bytedance.sdk.dp.common.player.VideoPlayer.PlayerListener {
    final DrawItemHolder host;
    /**
     * Position of the holder's item, compared with getCurrentIndex before any playback action.
     */
    final int index;

    ItemPlayListener(DrawItemHolder holder, int position) {
        host = holder;
        index = position;
    }

    @Override
    public void onPrepared(com.bytedance.sdk.dp.common.player.VideoPlayer mediaPlayer) {
        host.prepared = true;
        host.cancelProgressTimer();
        if (host.playController != null && host.playController.getCurrentIndex() == index) {
            host.play();
        }
    }

    @Override
    public void onCompletion(com.bytedance.sdk.dp.common.player.VideoPlayer mediaPlayer) {
        host.finished = true;
        host.completedCount++;
        // The count resets after reaching two, so holder state and the loading view are reset on
        // every second completion: counts 1 and then 2 trigger the reset.
        if (host.completedCount >= 2) {
            host.completedCount = 0;
            host.resetState();
            if (host.loadingView != null) {
                host.loadingView.setVisibility(View.GONE);
            }
        }
        if (host.playController != null && host.playController.getCurrentIndex() == index) {
            host.showFinish();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public void onStop(com.bytedance.sdk.dp.common.player.VideoPlayer mediaPlayer) {
    }

    @Override
    public void onStart(com.bytedance.sdk.dp.common.player.VideoPlayer mediaPlayer) {
        host.cancelProgressTimer();
        if (host.item != null) {
            host.bindItem(host.item);
        }
        if (host.playController != null && host.playController.getCurrentIndex() == index) {
            if (host.paused) {
                host.resume();
                host.paused = false;
            } else {
                host.play();
            }
        }
    }

    @Override
    public void onPause(com.bytedance.sdk.dp.common.player.VideoPlayer mediaPlayer) {
        host.paused = true;
        if (host.loadingView != null) {
            host.loadingView.startLoading();
            host.onPlayerReady(mediaPlayer);
        }
        // Pause is applied only while the video is unfinished; for a finished video, paused is
        // cleared instead.
        if (!host.finished) {
            host.pause();
        } else {
            host.paused = false;
        }
    }

    @Override
    public void onProgressChanged(long current, long max) {
        DrawItemHolder.reportProgress(host, current, max);
    }
}
