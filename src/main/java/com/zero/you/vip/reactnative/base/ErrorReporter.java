/*
 * Wraps a React Native Callback and invokes it with the mapped error and a caller-supplied map as
 * its two arguments.
 */
package com.zero.you.vip.reactnative.base;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

/**
 * 错误报告器，将错误转换成RN可理解的数据格式后交给回调。
 */
public class ErrorReporter {
    Callback callback = null;

    public ErrorReporter(Callback callback) {
        super();
        this.callback = callback;
    }

    public void reportError(Throwable t, ReadableMap f) {
        // With no callback, errors are dropped silently.
        if (this.callback != null) {
            this.callback.invoke(ErrorMapper.toWritableMap(t), f);
        }
    }
}
