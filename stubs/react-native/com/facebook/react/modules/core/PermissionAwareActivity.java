// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.modules.core;

/** A host that can ask for permissions and report the result to a listener. */
public interface PermissionAwareActivity {
    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
