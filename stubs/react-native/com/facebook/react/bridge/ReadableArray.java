// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.bridge;

import java.util.ArrayList;

/** An array handed from JS to native code. */
public interface ReadableArray {
    /** A copy with nested maps and arrays turned into HashMap and ArrayList. */
    ArrayList<Object> toArrayList();
}
