// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.bridge;

/** Base of the native modules; their @ReactMethod methods are what JS may call. */
public abstract class BaseJavaModule implements NativeModule {
}
