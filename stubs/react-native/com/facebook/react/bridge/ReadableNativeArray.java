// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/** A bridge array backed by an ArrayList of bridge values. */
public class ReadableNativeArray implements ReadableArray {
    final List<Object> values = new ArrayList<>();

    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> copy = new ArrayList<>();
        for (Object value : values) {
            copy.add(Arguments.toJavaValue(value));
        }
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ReadableNativeArray && values.equals(((ReadableNativeArray) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
