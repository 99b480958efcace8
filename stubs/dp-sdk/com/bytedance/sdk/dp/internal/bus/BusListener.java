// Stand-in written for this project for the DP content SDK: a listener on its in-process bus.
package com.bytedance.sdk.dp.internal.bus;

public interface BusListener {
    void onBusEvent(BusEvent event);
}
