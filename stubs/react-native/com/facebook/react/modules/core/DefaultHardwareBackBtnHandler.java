// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.modules.core;

/** Called when JS leaves a back press to the host. */
public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
