// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.bridge;

/** A map that native code fills to hand to JS. */
public interface WritableMap extends ReadableMap {
    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putDouble(String key, double value);

    void putString(String key, String value);

    void putMap(String key, ReadableMap value);
}
