/*
 * Deferred task that launches the stored Intent from the given DelegateFragment with request code
 * 11, so the result comes back to that fragment's onActivityResult.
 */
package com.ralradex.base.common.fragment;

import android.content.Intent;

final class StartActivityRunnable implements Runnable {

    final DelegateFragment fragment;
    final Intent intent;

    StartActivityRunnable(DelegateFragment delegateFragment, Intent intent) {
        this.fragment = delegateFragment;
        this.intent = intent;
    }

    public void run() {
        fragment.startActivityForResult(intent, 11);
    }
}
