package com.base.analytics.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.base.analytics.config.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the SDK's activity callbacks with the application. Callbacks given before the
 * application is known wait until attach hands in an activity.
 */
public class ActivityTracker {

    private static final ActivityTracker instance = new ActivityTracker();

    private final List<Application.ActivityLifecycleCallbacks> waiting = new ArrayList<>();
    private Application application;

    public static ActivityTracker getInstance() {
        return instance;
    }

    public synchronized void registerCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        Application app = application();
        if (app != null) {
            app.registerActivityLifecycleCallbacks(callbacks);
        } else {
            waiting.add(callbacks);
        }
    }

    /**
     * Takes the application from the activity and registers the callbacks that were waiting.
     */
    public synchronized void attach(Activity activity) {
        application = activity.getApplication();
        for (Application.ActivityLifecycleCallbacks callbacks : waiting) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
        waiting.clear();
    }

    private Application application() {
        if (application == null) {
            Context context = AppContextHolder.getContext();
            if (context instanceof Application) {
                application = (Application) context;
            }
        }
        return application;
    }
}
