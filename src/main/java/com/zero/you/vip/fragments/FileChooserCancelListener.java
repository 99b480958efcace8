package com.zero.you.vip.fragments;

import android.content.DialogInterface;
import android.webkit.ValueCallback;

class FileChooserCancelListener
        implements DialogInterface.OnCancelListener {
    final BaseWebViewFragment fragment;
    final ValueCallback valueCallback;

    FileChooserCancelListener(BaseWebViewFragment paramBitmap, ValueCallback paramValueCallback) {
        this.fragment = paramBitmap;
        this.valueCallback = paramValueCallback;
    }

    @Override
    public void onCancel(DialogInterface paramDialogInterface) {
        // The callback must be answered even on cancel. Passing null reports that no file was
        // chosen.
        this.valueCallback.onReceiveValue(null);
    }
}
