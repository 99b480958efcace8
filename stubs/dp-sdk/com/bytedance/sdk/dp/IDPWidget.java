// Stand-in written for this project for the DP content SDK's public API: a content widget that a
// host screen shows through its fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    /** True when the widget has nothing of its own to go back through. */
    boolean canBackPress();

    void destroy();
}
