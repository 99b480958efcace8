package com.zero.you.vip.fragments;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.ralradex.base.common.fragment.DelegateFragment;

/**
 * Carries the chooser callback and URI from launch to result, so the fragment can answer the
 * callback once the activity returns.
 */
class FileChooserResultListener
        implements DelegateFragment.ActivityResultCallback {
    final BaseWebViewFragment fragment;
    final ValueCallback valueCallback;
    final Uri valueUri;

    FileChooserResultListener(BaseWebViewFragment paramBitmap, ValueCallback paramFragment, Uri paramUri) {
        this.fragment = paramBitmap;
        this.valueCallback = paramFragment;
        this.valueUri = paramUri;
    }

    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        this.fragment.onActivityResultAboveL(this.valueCallback, this.valueUri, paramInt1, paramInt2, paramIntent);
    }
}
