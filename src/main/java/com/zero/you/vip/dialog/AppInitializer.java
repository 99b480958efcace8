/*
 * Runs BcBuyApplication's core service setup once, through a single lazily created instance.
 */
package com.zero.you.vip.dialog;

import com.zero.you.vip.BcBuyApplication;

public class AppInitializer {
    private boolean initialized = false;

    public void init() {
        if (!initialized) {
            // If this throws, initialized stays false and the next init() tries again.
            BcBuyApplication.getInstance().initCoreServices();
        }
        initialized = true;
    }

    private AppInitializer() {

    }

    private static class SingletonHolder {
        private final static AppInitializer instance = new AppInitializer();
    }

    public static AppInitializer getInstance() {
        return SingletonHolder.instance;
    }


}
