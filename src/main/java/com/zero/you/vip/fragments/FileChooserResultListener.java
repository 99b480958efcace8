/*
 * Carries a value callback and a URI from the fragment into an activity-result callback, and on
 * any result hands all five values back to the fragment's onActivityResultAboveL.
 */
package com.zero.you.vip.fragments;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.ralradex.base.common.fragment.DelegateFragment;

class FileChooserResultListener
        implements DelegateFragment.ActivityResultCallback {
    final BaseWebViewFragment fragment;
    final ValueCallback valueCallback;
    /**
     * The URI is captured when the listener is built, so it arrives with the result as an argument
     * instead of being looked up afterwards.
     */
    final Uri valueUri;

    FileChooserResultListener(BaseWebViewFragment fragment, ValueCallback valueCallback, Uri valueUri) {
        this.fragment = fragment;
        this.valueCallback = valueCallback;
        this.valueUri = valueUri;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.fragment.onActivityResultAboveL(this.valueCallback, this.valueUri, requestCode, resultCode, data);
    }
}
