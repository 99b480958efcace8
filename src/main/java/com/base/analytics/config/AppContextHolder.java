package com.base.analytics.config;

import android.content.Context;

/**
 * The application context for parts of the SDK that are called without one. Null until init.
 */
public class AppContextHolder {

    private static Context context;

    /**
     * Keeps the application context, so an activity passed here is not held.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
