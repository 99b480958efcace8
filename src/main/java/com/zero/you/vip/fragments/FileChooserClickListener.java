package com.zero.you.vip.fragments;

import android.content.DialogInterface;
import android.webkit.ValueCallback;

class FileChooserClickListener
        implements DialogInterface.OnClickListener {
    final BaseWebViewFragment fragment;
    final ValueCallback valueCallback;

    FileChooserClickListener(BaseWebViewFragment paramBitmap, ValueCallback paramValueCallback) {
        this.fragment = paramBitmap;
        this.valueCallback = paramValueCallback;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // Index 0 goes to one fragment helper and every other index to another. Both receive the
        // same callback to answer.
        if (paramInt == 0) {
            this.fragment.requestGalleryPermission(this.valueCallback);
            return;
        }
        this.fragment.openCameraChooser(this.valueCallback);
    }
}
