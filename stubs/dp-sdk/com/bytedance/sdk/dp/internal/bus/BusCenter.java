// Stand-in written for this project for the DP content SDK's in-process event bus: posts reach
// every listener added, on the main thread.
package com.bytedance.sdk.dp.internal.bus;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BusCenter {

    private static final BusCenter INSTANCE = new BusCenter();

    private final List<BusListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BusCenter() {
    }

    public static BusCenter getInstance() {
        return INSTANCE;
    }

    public void addListener(BusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(BusListener listener) {
        listeners.remove(listener);
    }

    public void post(final BusEvent event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    post(event);
                }
            });
            return;
        }
        for (BusListener listener : listeners) {
            listener.onBusEvent(event);
        }
    }
}
