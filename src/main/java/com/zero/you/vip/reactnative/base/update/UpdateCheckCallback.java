/*
 * Decides whether a server response needs a download. Only a non-null response whose version
 * compares greater than the current last version starts downloadUpdate.
 */
package com.zero.you.vip.reactnative.base.update;

import android.content.Context;

import com.zero.you.vip.push.PushHelper;
import com.zero.you.vip.net.bean.ReactNativeUpdateResp;

class UpdateCheckCallback implements ReactNativeUpdater.UpdateListener {

    final ReactNativeUpdater updater;
    final Context context;
    final Context appContext;

    UpdateCheckCallback(ReactNativeUpdater updater,Context context,Context appContext) {
        this.updater = updater;
        this.context = context;
        this.appContext = appContext;
    }

    @Override
    public void onUpdate(ReactNativeUpdateResp resp) {
        if (resp != null) {
            // The version is read with the context passed to init. The application context is
            // handed to the download, whose listener keeps it until the download ends.
            if(PushHelper.compareVersions(resp.getVersion(),  ReactNativeVersions.getLastReactNativeVersion(context)) > 0){
                //存在新版本
                updater.downloadUpdate(appContext, resp);
            }
        }
    }

}
