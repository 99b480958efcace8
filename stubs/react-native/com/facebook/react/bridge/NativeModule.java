// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.bridge;

/** A native module, known to JS by its name. */
public interface NativeModule {
    String getName();
}
