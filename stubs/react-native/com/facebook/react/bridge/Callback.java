// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.bridge;

/** A JS function handed to a native method; a run or a test passes its own to receive the answer. */
public interface Callback {
    void invoke(Object... args);
}
