/*
 * Routes a choice from the picker dialog to the fragment: item 0 asks for gallery permission and
 * any other item opens the camera chooser, and both hand on the same callback.
 */
package com.zero.you.vip.fragments;

import android.content.DialogInterface;
import android.webkit.ValueCallback;

class FileChooserClickListener
        implements DialogInterface.OnClickListener {
    final BaseWebViewFragment fragment;
    final ValueCallback valueCallback;

    FileChooserClickListener(BaseWebViewFragment fragment, ValueCallback valueCallback) {
        this.fragment = fragment;
        this.valueCallback = valueCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            this.fragment.requestGalleryPermission(this.valueCallback);
            // Returning here keeps a gallery choice from also opening the camera chooser.
            return;
        }
        this.fragment.openCameraChooser(this.valueCallback);
    }
}
