/*
 * Carries the pending file callback and a Uri into an activity result, then forwards both to the
 * fragment's onFileResult together with the request code, result code and intent.
 */
package com.zero.you.vip.webview.x5;

import android.content.Intent;
import android.net.Uri;

import com.ralradex.base.common.fragment.DelegateFragment;
import com.tencent.smtt.sdk.ValueCallback;

class FileChooserResultCallback implements DelegateFragment.ActivityResultCallback {

    final X5WebViewFragment fragment;
    final ValueCallback callback;
    /**
     * Fixed when the callback is created, before the activity result arrives.
     */
    final Uri uri;

    FileChooserResultCallback(X5WebViewFragment fragment, ValueCallback callback, Uri uri) {
        this.fragment = fragment;
        this.callback = callback;
        this.uri = uri;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.fragment.onFileResult(callback, uri, requestCode, resultCode, data);
    }
}
