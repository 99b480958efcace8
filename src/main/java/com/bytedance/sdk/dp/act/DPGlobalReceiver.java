/*
 * Tracks network type changes for the whole process through one static receiver. register records
 * the current type as a baseline and registers the receiver for connectivity broadcasts on the
 * application context. onReceive compares the new type with the stored one and, only when they
 * differ, stores the new value and calls each listener with the old and new types. Listeners live
 * in a static list that callers add to and remove from at any time.
 */
package com.bytedance.sdk.dp.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.bytedance.sdk.dp.internal.app.AppContext;
import com.bytedance.sdk.dp.internal.utils.NetworkUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DPGlobalReceiver extends BroadcastReceiver {

    /**
     * Copy-on-write, so the loop in onReceive walks a snapshot and a listener that adds or removes
     * itself during onNetworkChanged doesn't disturb the dispatch.
     */
    private static List<NetworkChangeListener> listeners = new CopyOnWriteArrayList<>();
    private static DPGlobalReceiver instance = new DPGlobalReceiver();
    /**
     * Last seen type; 0 until register runs.
     */
    private static int networkType = 0;

    /**
     * The baseline is read before registering, so the first broadcast only notifies when the type
     * differs from it. Registration errors are swallowed.
     */
    public static void register() {
        networkType = NetworkUtils.getNetworkType(AppContext.getContext());
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            AppContext.getContext().registerReceiver(instance, intentFilter);
        } catch (Throwable e) {
        }
    }

    public static void addListener(NetworkChangeListener listener) {
        if (listener == null) {
            return;
        }
        // contains is based on equals, so adding the same listener twice keeps a single entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(NetworkChangeListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            int lastType = networkType;
            int curType = NetworkUtils.getNetworkType(AppContext.getContext());
            // If the stored and current types are equal nothing is sent. If stored is A and
            // current is B, networkType becomes B first and each listener then gets (A, B).
            if (curType != lastType) {
                networkType = curType;
                if (listeners != null) {
                    for (NetworkChangeListener listener : listeners) {
                        // Caught per listener so one throwing listener doesn't stop the rest from
                        // being notified.
                        try {
                            if (listener != null) {
                                listener.onNetworkChanged(lastType, curType);
                            }
                        } catch (Throwable e) {
                        }
                    }
                }
            }
        }
    }
}
