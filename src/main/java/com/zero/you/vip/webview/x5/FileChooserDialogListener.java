/*
 * Routes the file-chooser dialog choice to the fragment: item 0 starts the camera path, and every
 * other index goes to the storage-permission path, both carrying the same pending callback.
 */
package com.zero.you.vip.webview.x5;

import android.content.DialogInterface;

import com.tencent.smtt.sdk.ValueCallback;

class FileChooserDialogListener implements DialogInterface.OnClickListener {

    final X5WebViewFragment fragment;
    final ValueCallback callback;

    FileChooserDialogListener(X5WebViewFragment fragment, ValueCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            fragment.requestCameraFile(callback);
        } else {
            fragment.requestStoragePermission(callback);
        }
    }
}
