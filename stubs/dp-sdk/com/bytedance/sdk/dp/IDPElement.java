// Stand-in written for this project for the DP content SDK's public API: one loaded element (a
// video card) that a host puts into its own layout.
package com.bytedance.sdk.dp;

import android.view.View;

public interface IDPElement {
    View getView();

    String getTitle();

    String getUserName();

    int getCommentCount();

    /** Milliseconds. */
    long getPublishTime();

    void destroy();
}
