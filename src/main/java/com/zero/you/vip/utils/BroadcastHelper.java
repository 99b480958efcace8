/*
 * Process-wide broadcast helper kept as a lazily created singleton that holds a Context and a map
 * from Strings to receivers. sendBroadcast passes through sendBroadcastWithExtra with an empty
 * string as the extra.
 */
package com.zero.you.vip.utils;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BroadcastHelper {

    private Context context;
    private Map<String, BroadcastReceiver> receivers;
    private static volatile BroadcastHelper instance = null;

    private BroadcastHelper(Context context) {
        this.context = context;
        receivers = new HashMap<>();
    }

    /**
     * Double-checked locking on the volatile field creates only one instance. The Context from the
     * first call is stored as given, and contexts passed to later calls are ignored.
     */
    public static BroadcastHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (BroadcastHelper.class) {
                if (instance == null) {
                    instance = new BroadcastHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 发送广播事件
     */
    public void sendBroadcast(String action) {
        // The empty String is passed as the Serializable extra, so a plain send and a send with an
        // extra share one code path.
        sendBroadcastWithExtra(action, "");
    }

    /**
     * 注册广播事件
     */
    public void registerReceiver(String action, BroadcastReceiver receiver) {
    }

    /**
     * 注册广播事件
     */
    public void registerReceivers(String[] actions, BroadcastReceiver receiver) {
    }

    /**
     * 发送广播事件，并携带对象
     */
    public void sendBroadcastWithExtra(String action, Serializable serializable) {
    }

    /**
     * 注消广播事件
     */
    public void unregisterReceiver(String... actions) {

    }
}
