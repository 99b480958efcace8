// Stand-in written for this project for the DP content SDK: builds the reward ("luck") widget shown
// over a page. No reward service is reachable here, so there is never a widget to show.
package com.bytedance.sdk.dp.internal.app;

import android.content.Context;
import android.view.View;

public final class AuthorViewFactory {

    private AuthorViewFactory() {
    }

    /** Returns null: no widget for any scene. */
    public static View createView(Context context, String scene) {
        return null;
    }
}
