/*
 * Translates low-level player callbacks into VideoPlayerHolder state, reporter events and holder
 * notifications. The callbacks update shared flags (paused, userPaused, completed, renderStarted,
 * playStarted) and playPosition, which later callbacks read. For example, playStarted decides
 * between a start error and a playback error, and playPosition is the position sent with pause,
 * continue and error reports.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.dp.base.app.AppContextProvider;
import com.bytedance.sdk.dp.base.utils.ScreenUtils;

/**
 * 视频播放事件监听
 */
class VodPlayerListener implements com.bytedance.sdk.dp.core.vod.VodListener {
    final VideoPlayerHolder owner;

    VodPlayerListener(VideoPlayerHolder videoPlayerHolder) {
        this.owner = videoPlayerHolder;
    }

    @Override
    public void onRenderStart() {
        owner.renderStarted = true;
    }

    @Override
    public void onPlayStart() {
        if (owner.pager != null) {
            owner.pager.onItemPlay();
        }

        // A play start while the holder is not visible to the user is paused at once, and the
        // flags below are left unchanged.
        if (!owner.userVisible) {
            owner.videoPlayer.pause();
            return;
        }

        // Start is reported and notified only when a reporter exists, but the flags below are
        // reset either way.
        if (owner.feed != null && owner.feed.getReporter() != null) {
            owner.feed.getReporter().reportVideoAutoStart();

            owner.notifyStart();
        }
        owner.paused = false;
        owner.userPaused = false;
        owner.completed = false;
        owner.renderStarted = true;
        owner.playStarted = true;
    }

    @Override
    public void onPlayComplete() {
        owner.paused = false;
        owner.completed = true;
        owner.completeView.setVisibility(View.VISIBLE);
        owner.handlePlayEnd();
        if (owner.feed != null) {
            // On completion the position jumps to the full duration, so later reports use the end
            // of the video.
            owner.playPosition = owner.feed.getDuration();

            if (owner.feed.getReporter() != null) {
                owner.feed.getReporter().reportVideoFinish();
                owner.notifyComplete();
            }
        }
    }

    @Override
    public void onVideoSizeChanged(int w, int h) {
    }

    @Override
    public void onError(int error, String msg, Throwable e) {
        // If playback fails and a cover URL exists, the cover is shown instead. It is loaded
        // center-cropped at half the screen's width and height in dp, converted to pixels.
        if (owner.feed != null && !TextUtils.isEmpty(owner.feed.getCoverUrl())) {
            owner.coverView.setVisibility(View.VISIBLE);
            com.bytedance.sdk.dp.base.image.ImageRequest request = com.bytedance.sdk.dp.base.image.ImageLoader2.with(AppContextProvider.getContext())
                    .load(owner.feed.getCoverUrl());
            request.centerCrop();
            request.resize(
                    ScreenUtils.dp2px(ScreenUtils.getScreenWidthDp(AppContextProvider.getContext()) / 2.0f),
                    ScreenUtils.dp2px(ScreenUtils.getScreenHeightDp(AppContextProvider.getContext()) / 2.0f)
            );
            request.into(owner.coverView);
        }

        if (owner.feed != null && owner.feed.getReporter() != null) {
            // playStarted separates failures after onPlayStart, which are reported with the
            // furthest position reached, from failures before it. The error code fills both code
            // arguments.
            if (owner.playStarted) {
                owner.feed.getReporter().reportVideoError(owner.playPosition, error, error);
            } else {
                owner.feed.getReporter().reportVideoStartError(error, error);
            }
        }
    }

    // -42: 暂停，-41: 恢复播放
    @Override
    public void onInfo(int type, int arg) {
        // A pause after completion is ignored. A resume is reported only for a recorded pause and
        // only while userPaused is false.
        if (type == -42 && !owner.completed) {
            if (owner.feed != null && owner.feed.getReporter() != null) {
                owner.feed.getReporter().reportVideoPause(owner.playPosition);

                owner.notifyPause();
            }
            owner.paused = true;
        } else if (type == -41 && owner.paused && !owner.userPaused
                && owner.feed != null && owner.feed.getReporter() != null) {
            owner.feed.getReporter().reportVideoContinue(owner.playPosition);

            owner.notifyContinue();
            owner.paused = false;
        }
    }

    @Override
    public void onProgress(long position) {
        if (owner.feed != null) {
            owner.onPlayProgressUpdate(position, owner.feed.getDuration());
        }

        // playPosition only moves forward: a progress of 3000 arriving after 5000 leaves it at
        // 5000.
        if (owner.playPosition < position) {
            owner.playPosition = position;
        }
    }
}
