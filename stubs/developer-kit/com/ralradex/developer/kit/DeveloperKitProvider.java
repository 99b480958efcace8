package com.ralradex.developer.kit;

import android.app.Application;

import com.ralradex.base.developer.api.DeveloperService;

/**
 * Stand-in for the developer kit that DeveloperManager looks up by reflection (the kit itself is
 * not part of this project). Each key is read from the Java system property of the same name,
 * for example -DHOST_DEFUALT_API=http://127.0.0.1:8989, and falls back to the caller's default,
 * so that runs and tests can point the app's hosts at the backend on this machine.
 */
public class DeveloperKitProvider implements DeveloperService {

    public DeveloperKitProvider() {
    }

    @Override
    public void init(Application application) {
        // Nothing to set up: the values live in the system properties.
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        String value = key == null ? null : System.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    @Override
    public String getString(String key, String defaultValue) {
        return key == null ? defaultValue : System.getProperty(key, defaultValue);
    }
}
