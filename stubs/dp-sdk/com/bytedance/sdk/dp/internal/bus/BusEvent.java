// Stand-in written for this project for the DP content SDK: an event on its in-process bus.
package com.bytedance.sdk.dp.internal.bus;

public abstract class BusEvent {
}
