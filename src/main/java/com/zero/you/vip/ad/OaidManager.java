/*
 * Fetches the device OAID through MdidSdkHelper. fetchOaid stores the callback on the singleton,
 * then InitSdk returns a code at once: the listed failure codes answer the callback immediately
 * with a message, while 1008614 leaves the answer to OaidListener. Because the callback lives in
 * one field, a second fetch made before the first answers replaces the callback the listener will
 * use.
 */
package com.zero.you.vip.ad;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.ralradex.base.common.util.LogUtil;

/**
 * 设备唯一标示获取oaid类
 */

public class OaidManager {
    OaidCallback callback;

    private OaidManager() {
    }

    private void requestOaid(Context context) {
        long start = System.currentTimeMillis();
        int value = initSdk(context);
        long duration = System.currentTimeMillis() - start;
        // Codes not matched below get no callback from this method, only the debug log.
        if (value == 1008612) {
            callback.onResult(false,  "不支持的设备");
        } else if (value == 1008613) {
            callback.onResult(false, "不支持的设备厂商");
        } else if (value == 1008611) {
            callback.onResult(false, "不支持的设备厂商");
        } else if (value == 1008614) {
            // The result comes later, through OaidListener.
        } else if (value == 1008615) {
            callback.onResult(false,  "反射调用出错");
        }
        LogUtil.debug("OaidManager", "return value: " + String.valueOf(value) + "" + duration);
    }

    public void fetchOaid(Context context, OaidCallback callback) {
        this.callback = callback;
        requestOaid(context);
    }

    private int initSdk(Context context) {
        return MdidSdkHelper.InitSdk(context, true, new OaidListener(this));
    }

    private static class InstanceHolder {
        private static final OaidManager INSTANCE = new OaidManager();
    }

    public static OaidManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public interface OaidCallback {
        void onResult(@NonNull boolean success, @Nullable String oaid);
    }
}
