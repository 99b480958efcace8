// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.List;

/** Holds the app's ReactInstanceManager, made on first use from the packages the app lists. */
public abstract class ReactNativeHost {
    private final Application application;
    private ReactInstanceManager reactInstanceManager;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    public synchronized ReactInstanceManager getReactInstanceManager() {
        if (reactInstanceManager == null) {
            ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                    .setApplication(application)
                    .addPackages(getPackages());
            String jsBundleFile = getJSBundleFile();
            if (jsBundleFile != null) {
                builder.setJSBundleFile(jsBundleFile);
            } else {
                builder.setBundleAssetName(getBundleAssetName());
            }
            reactInstanceManager = builder.build();
        }
        return reactInstanceManager;
    }

    protected final Application getApplication() {
        return application;
    }

    /** The JS entry module; kept for the app to name, no bundle runs here. */
    protected String getJSMainModuleName() {
        return "index.android";
    }

    /** The bundle in the assets, named to the instance manager; no bundle runs here. */
    protected String getBundleAssetName() {
        return "index.android.bundle";
    }

    /** A bundle file that replaces the asset one, named to the instance manager; no bundle runs here. */
    @Nullable
    protected String getJSBundleFile() {
        return null;
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();
}
