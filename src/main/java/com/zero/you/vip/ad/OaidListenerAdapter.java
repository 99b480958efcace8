/*
 * Forwards an OaidManager result unchanged to an AppUpdateHelper.OaidCallback, logging the OAID
 * first.
 */
package com.zero.you.vip.ad;

import androidx.annotation.NonNull;

import com.ralradex.base.common.util.LogUtil;

final class OaidListenerAdapter implements OaidManager.OaidCallback {
    final AppUpdateHelper.OaidCallback listener;

    OaidListenerAdapter(AppUpdateHelper.OaidCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(@NonNull boolean status, String oaid) {
        LogUtil.error("oaid", "oaid is :" + oaid);
        listener.onFinish(status, oaid);
    }
}
