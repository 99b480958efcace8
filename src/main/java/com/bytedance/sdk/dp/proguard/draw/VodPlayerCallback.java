/*
 * Translates vod player callbacks into flag changes on a DrawItemHolder and into reports on its
 * item's video reporter. Flags set here are read by later callbacks. hasStarted chooses between
 * the two error reports, finished blocks the -42 pause path, and paused with switching gates the
 * -41 resume path. currentProgress only grows, and on completion it becomes the item duration.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.text.TextUtils;
import android.view.View;

/**
 * Binds the vod player lifecycle callback back into the draw host holder.
 */
class VodPlayerCallback implements com.bytedance.sdk.dp.core.vod.VodPlayerListener {
    final DrawItemHolder host;

    VodPlayerCallback(DrawItemHolder holder) {
        host = holder;
    }

    @Override
    public void onPlayStart() {
        if (host.playController != null) {
            host.playController.notifyStarted();
        }
        // When autoPlay is off, the fallback player is paused and the flags below are left
        // untouched.
        if (!host.autoPlay) {
            host.playFallback.pause();
            return;
        }
        // The auto-start report and play need both the item and its reporter, but the flag updates
        // below run either way.
        if (host.item != null && host.item.getVideoReporter() != null) {
            host.item.getVideoReporter().reportVideoAutoStart();
            host.play();
        }
        host.paused = false;
        host.switching = false;
        host.finished = false;
        host.readyToShow = true;
        host.hasStarted = true;
    }

    @Override
    public void onPrepareStart() {
        host.readyToShow = true;
    }

    @Override
    public void onPlayComplete() {
        host.paused = false;
        host.finished = true;
        host.finishCover.setVisibility(View.VISIBLE);
        host.resetState();
        if (host.item != null) {
            host.currentProgress = host.item.getDuration();
            if (host.item.getVideoReporter() != null) {
                host.item.getVideoReporter().reportVideoFinish();
                host.showFinish();
            }
        }
    }

    @Override
    public void onPlayError(int code, String msg, Throwable cause) {
        // With a cover URL, the cover is center-cropped and resized to half the screen's dp width
        // and height, converted to pixels; a 360 by 640 dp screen requests 180 by 320 dp.
        if (host.item != null && !TextUtils.isEmpty(host.item.getCoverUrl())) {
            host.coverView.setVisibility(View.VISIBLE);
            com.bytedance.sdk.dp.internal.image.ImageRequest requestParam =
                    com.bytedance.sdk.dp.internal.image.ImageLoader2.with(com.bytedance.sdk.dp.internal.app.AppContext.getContext()).load(host.item.getCoverUrl());
            requestParam.centerCrop();
            requestParam.resize(
                    com.bytedance.sdk.dp.internal.utils.DisplayUtils.dp2px(
                            com.bytedance.sdk.dp.internal.utils.DisplayUtils.getScreenWidthDp(com.bytedance.sdk.dp.internal.app.AppContext.getContext()) / 2.0F),
                    com.bytedance.sdk.dp.internal.utils.DisplayUtils.dp2px(
                            com.bytedance.sdk.dp.internal.utils.DisplayUtils.getScreenHeightDp(com.bytedance.sdk.dp.internal.app.AppContext.getContext()) / 2.0F)
            );
            requestParam.into(host.coverView);
        }
        if (host.item != null && host.item.getVideoReporter() != null) {
            // hasStarted is set only in onPlayStart, so errors before any start go to
            // reportVideoStartError.
            if (host.hasStarted) {
                host.item.getVideoReporter().reportVideoError(host.currentProgress, code, code);
            } else {
                host.item.getVideoReporter().reportVideoStartError(code, code);
            }
        }
    }

    @Override
    public void onPlayInfo(int what, int extra) {
        // This branch is skipped once finished, and it sets paused even without a reporter, which
        // the -41 branch checks before resuming.
        if (what == -42 && !host.finished) {
            if (host.item != null && host.item.getVideoReporter() != null) {
                host.item.getVideoReporter().reportVideoPause(host.currentProgress);
                host.pause();
            }
            host.paused = true;
            return;
        }
        if (what == -41 && host.paused && !host.switching && host.item != null && host.item.getVideoReporter() != null) {
            host.item.getVideoReporter().reportVideoContinue(host.currentProgress);
            host.resume();
            host.paused = false;
        }
    }

    @Override
    public void onProgress(long current) {
        if (host.item != null) {
            DrawItemHolder.reportProgress(host, current, host.item.getDuration());
        }
        // Keeps the largest value seen, so a smaller report does not lower currentProgress: 5000
        // followed by 3000 leaves 5000.
        if (host.currentProgress < current) {
            host.currentProgress = current;
        }
    }

    @Override
    public void onSeekComplete(int done, int total) {
    }
}
