package com.zero.you.vip.activity;

import android.content.Context;

import com.ralradex.base.common.util.LogUtil;

/**
 * Wraps a download callback so the update service is unbound when the download ends. On completion
 * or error it first unbinds the DownloadRequest's connection from the context, then forwards the
 * event. start and progress updates pass straight through. A null wrapped callback is allowed, and
 * then events are only consumed.
 */
class UpdateCallbackWrapper implements UpdateService.DownloadCallback {
    final UpdateService.DownloadRequest serviceConnection;
    final UpdateService.DownloadCallback callback;
    final Context context;

    UpdateCallbackWrapper(UpdateService.DownloadRequest serviceConnection, UpdateService.DownloadCallback callback,
            Context context) {
        this.serviceConnection = serviceConnection;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onDownloadComplete(String apkPath) {
        try {
            // unbindService throws when the connection is not bound; catching and logging here
            // means the wrapped callback is still told of the result.
            this.context.unbindService(this.serviceConnection.connection);
        } catch (Throwable throwable) {
            LogUtil.error("解绑失败", throwable.getMessage());
        }
        if (this.callback != null) {
            this.callback.onDownloadComplete(apkPath);
        }
    }

    @Override
    public void error() {
        try {
            // Same unbind-then-forward order as on completion, so a failed download also frees the
            // binding.
            this.context.unbindService(this.serviceConnection.connection);
        } catch (Throwable throwable) {
            LogUtil.error("解绑失败", throwable.getMessage());
        }
        if (this.callback != null) {
            this.callback.error();
        }
    }

    @Override
    public void start() {
        if (this.callback != null) {
            this.callback.start();
        }
    }

    @Override
    public void update(int progress) {
        if (this.callback != null) {
            this.callback.update(progress);
        }
    }
}
