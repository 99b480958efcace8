/*
 * Connects the update service to a download callback: on connect, the binder is cast to
 * UpdateService.UpdateBinder and given the callback, so download events reach it. Disconnects do
 * nothing.
 */
package com.zero.you.vip.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class UpdateServiceConnection implements ServiceConnection {
    final UpdateService.DownloadRequest serviceHolder;
    final UpdateService.DownloadCallback callback;

    UpdateServiceConnection(UpdateService.DownloadRequest value, UpdateService.DownloadCallback callback) {
        this.serviceHolder = value;
        this.callback = callback;
    }

    /**
     * The service must return an UpdateService.UpdateBinder from binding, or the cast here throws.
     */
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ((UpdateService.UpdateBinder) iBinder).setCallback(this.callback);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
