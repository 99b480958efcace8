// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The context that native modules share. With no JS engine, a JS module is a proxy whose calls go
 * nowhere; a test that wants to see them overrides getJSModule. The context is active once an
 * instance manager has created it with its modules.
 */
public class ReactContext extends ContextWrapper {
    private final List<NativeModule> nativeModules = new ArrayList<>();
    private boolean active;

    public ReactContext(Context base) {
        super(base);
    }

    /** Called by the instance manager once it has created the modules of its packages. */
    public void initializeWithInstance(List<NativeModule> modules) {
        nativeModules.addAll(modules);
        active = true;
    }

    public boolean hasActiveCatalystInstance() {
        return active;
    }

    @SuppressWarnings("unchecked")
    public <T> T getJSModule(Class<T> jsInterface) {
        return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                                : jsInterface.getName();
                    }
                    return null;
                });
    }

    /** The module JS knows by that name among those its instance manager created, or null. */
    public NativeModule getNativeModule(String moduleName) {
        for (NativeModule module : nativeModules) {
            if (module.getName().equals(moduleName)) {
                return module;
            }
        }
        return null;
    }
}
