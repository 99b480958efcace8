// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/** Builds a ReactInstanceManager. */
public class ReactInstanceManagerBuilder {
    private Application application;
    private final List<ReactPackage> packages = new ArrayList<>();
    private String jsBundleFile;

    /** The bundle as an asset of the app. */
    public ReactInstanceManagerBuilder setBundleAssetName(String bundleAssetName) {
        jsBundleFile = "assets://" + bundleAssetName;
        return this;
    }

    /** The bundle as a file path (or an assets:// URL). */
    public ReactInstanceManagerBuilder setJSBundleFile(String jsBundleFile) {
        this.jsBundleFile = jsBundleFile;
        return this;
    }

    public ReactInstanceManagerBuilder setApplication(Application application) {
        this.application = application;
        return this;
    }

    public ReactInstanceManagerBuilder addPackages(List<ReactPackage> reactPackages) {
        packages.addAll(reactPackages);
        return this;
    }

    public ReactInstanceManager build() {
        if (application == null) {
            throw new IllegalStateException("Application property has not been set with this builder");
        }
        return new ReactInstanceManager(application, packages, jsBundleFile);
    }
}
