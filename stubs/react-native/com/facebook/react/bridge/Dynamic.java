// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.bridge;

/** A single value of a type known only when it is read. */
public interface Dynamic {
    boolean isNull();

    ReadableType getType();

    boolean asBoolean();

    double asDouble();

    String asString();

    ReadableMap asMap();

    ReadableArray asArray();
}
