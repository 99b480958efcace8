/*
 * Answers a pending WebView value callback with null when the dialog holding it is cancelled.
 */
package com.zero.you.vip.fragments;

import android.content.DialogInterface;
import android.webkit.ValueCallback;

class FileChooserCancelListener
        implements DialogInterface.OnCancelListener {
    final BaseWebViewFragment fragment;
    final ValueCallback valueCallback;

    FileChooserCancelListener(BaseWebViewFragment fragment, ValueCallback valueCallback) {
        this.fragment = fragment;
        this.valueCallback = valueCallback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Null tells the callback that nothing was chosen; the stored fragment plays no part in
        // this path.
        this.valueCallback.onReceiveValue(null);
    }
}
