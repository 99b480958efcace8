/*
 * Singleton developer service. AdFacade reads its AD_DEBUG_MODE flag through getBoolean, which
 * this class does not override.
 */
package app.devkit;

import com.ralradex.base.developer.api.DefaultDeveloperService;

public class DeveloperKit extends DefaultDeveloperService {
    @Override
    public String getName() {
        return "DeveloperKit";
    }

    static class InstanceHolder {
        static final DeveloperKit INSTANCE = new DeveloperKit();
    }

    public static DeveloperKit getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
