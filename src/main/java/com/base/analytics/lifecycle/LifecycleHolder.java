package com.base.analytics.lifecycle;

public class LifecycleHolder {

    /**
     * One AppLifecycle shared across the process, created only when getLifecycle is first called.
     */
    private static final Lazy<AppLifecycle> lazyLifecycle = new Lazy<AppLifecycle>() {
        @Override
        AppLifecycle create() {
            return createLifecycle();
        }

        AppLifecycle createLifecycle() {
            return new AppLifecycle();
        }
    };

    public static AppLifecycle getLifecycle() {
        return lazyLifecycle.get();
    }
}
