// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app's packages. Creating the React context creates the native modules of every
 * package with one ReactApplicationContext, at once on the calling thread; the bundle is named, not run.
 */
public class ReactInstanceManager {
    private final Application application;
    private final List<ReactPackage> packages;
    private final String sourceUrl;
    private volatile ReactContext currentReactContext;

    ReactInstanceManager(Application application, List<ReactPackage> packages, String sourceUrl) {
        this.application = application;
        this.packages = new ArrayList<>(packages);
        this.sourceUrl = sourceUrl;
    }

    /** The bundle this manager was built to load: a file path, or assets:// and the asset's name. */
    public String getSourceUrl() {
        return sourceUrl;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    /** Creates the context and the modules once; later calls keep the first context. */
    public synchronized void createReactContextInBackground() {
        if (currentReactContext != null) {
            return;
        }
        ReactApplicationContext context = new ReactApplicationContext(application);
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage reactPackage : packages) {
            modules.addAll(reactPackage.createNativeModules(context));
        }
        context.initializeWithInstance(modules);
        currentReactContext = context;
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }
}
