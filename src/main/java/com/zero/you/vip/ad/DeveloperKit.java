/*
 * Provides one lazily created developer service named DeveloperKit. Loading the class first
 * registers an AppInitializer under the key "app" with DeveloperManager.
 */
package com.zero.you.vip.ad;

import com.ralradex.base.developer.api.DefaultDeveloperService;
import com.ralradex.base.developer.api.DeveloperManager;
import com.zero.you.vip.init.AppInitializer;

public class DeveloperKit extends DefaultDeveloperService {
    static {
        // Runs once, when the class is initialized, before any instance is handed out.
        DeveloperManager.register("app", new AppInitializer());
    }

    static class SingletonHolder {
        final static DeveloperKit instance = new DeveloperKit();
    }

    public static DeveloperKit getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public String getName() {
        return "DeveloperKit";
    }

}
