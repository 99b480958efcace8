// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.bridge;

/** A JS promise handed to a native method; a run or a test passes its own to receive the answer. */
public interface Promise {
    void resolve(Object value);
}
