// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react;

/** An Application that hosts React Native. */
public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
