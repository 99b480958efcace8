// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.bridge;

import java.util.HashMap;

/** A map handed from JS to native code. */
public interface ReadableMap {
    boolean hasKey(String name);

    boolean getBoolean(String name);

    int getInt(String name);

    String getString(String name);

    ReadableMap getMap(String name);

    Dynamic getDynamic(String name);

    ReadableType getType(String name);

    /** A copy with nested maps and arrays turned into HashMap and ArrayList. */
    HashMap<String, Object> toHashMap();
}
