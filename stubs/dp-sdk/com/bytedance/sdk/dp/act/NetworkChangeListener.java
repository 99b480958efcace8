// Stand-in written for this project for the DP content SDK: hears DPGlobalReceiver's network type
// changes (see NetworkUtils for the types).
package com.bytedance.sdk.dp.act;

public interface NetworkChangeListener {
    void onNetworkChanged(int lastType, int currentType);
}
