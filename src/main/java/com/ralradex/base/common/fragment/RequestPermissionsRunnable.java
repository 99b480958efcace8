/*
 * Deferred task that makes the given DelegateFragment request the stored permissions with request
 * code 1, which that fragment's onRequestPermissionsResult handles.
 */
package com.ralradex.base.common.fragment;

final class RequestPermissionsRunnable implements Runnable {
    final DelegateFragment fragment;
    final String[] permissions;

    RequestPermissionsRunnable(DelegateFragment delegateFragment, String[] permissions) {
        fragment = delegateFragment;
        this.permissions = permissions;
    }

    public void run() {
        fragment.requestPermissions(permissions, 1);
    }
}
