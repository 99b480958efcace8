package com.base.analytics.util;

import android.content.Context;

/**
 * Sets up the SDK's helpers that need a context; AnalyticsConfig.init calls it once its fields are
 * set.
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void initialize(Context context) {
        LocaleUtil.init(context, context.getResources());
    }
}
