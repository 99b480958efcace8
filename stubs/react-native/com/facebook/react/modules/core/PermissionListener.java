// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.modules.core;

/** Receives the result of a permission request; true when it is done and may be dropped. */
public interface PermissionListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
