// Stand-in for the Tencent X5 browser SDK, written for this project: pages load in android.webkit.WebView.
package com.tencent.smtt.sdk;

/** Receives a value from the web view, such as a script result or chosen files. */
public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
