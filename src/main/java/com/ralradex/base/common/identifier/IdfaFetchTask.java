/*
 * Runs one advertising id lookup for a DeviceInfo in the background and reports through an
 * optional callback. If the context is null or the owner is already completed, it only notifies.
 * Otherwise it makes the blocking lookup, stores the id in the static DeviceInfo.tmpIdfa and in
 * the owner, marks the owner completed and notifies.
 */
package com.ralradex.base.common.identifier;

import android.content.Context;

class IdfaFetchTask implements Runnable {
    final Context context;
    final DeviceInfo.Callback callback;
    final DeviceInfo owner;

    IdfaFetchTask(DeviceInfo deviceInfo, Context context, DeviceInfo.Callback callback) {
        this.owner = deviceInfo;
        this.context = context;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.context == null || this.owner.completed) {
            if (this.callback != null) {
                this.callback.onIdfaReady(this.owner);
                return;
            }
            return;
        }
        try {
            DeviceInfo.tmpIdfa = AdvertisingIdClient.getAdvertisingInfo(this.context).getId();
            this.owner.setIdfa(DeviceInfo.tmpIdfa);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // Set even after a failed lookup, so later tasks do not retry and the id stays at its
        // earlier value.
        this.owner.completed = true;
        if (this.callback != null) {
            this.callback.onIdfaReady(this.owner);
        }
    }
}
