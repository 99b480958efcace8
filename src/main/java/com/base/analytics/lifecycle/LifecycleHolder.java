package com.base.analytics.lifecycle;

public class LifecycleHolder {

    /**
     * One AppLifecycle2 shared across the process, created only when getLifecycle is first called.
     */
    private static final Lazy<AppLifecycle2> lazyLifecycle = new Lazy<AppLifecycle2>() {
        @Override
        AppLifecycle2 create() {
            return createLifecycle();
        }

        AppLifecycle2 createLifecycle() {
            return new AppLifecycle2();
        }
    };

    public static AppLifecycle2 getLifecycle() {
        return lazyLifecycle.get();
    }
}
