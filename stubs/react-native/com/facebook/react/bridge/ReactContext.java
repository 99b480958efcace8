// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The context that native modules share. With no JS engine, a JS module is a proxy that only
 * records the calls made on it, so a run or test can read what native code sent to JS (the device
 * events with getEmittedEvents) and answer as the page would, with callNativeMethod. The context
 * is active once an instance manager has created it with its modules.
 */
public class ReactContext extends ContextWrapper {
    private final List<NativeModule> nativeModules = new ArrayList<>();
    private final List<Object[]> jsCalls = new CopyOnWriteArrayList<>();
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
                    jsCalls.add(new Object[]{jsInterface, method.getName(), args == null ? new Object[0] : args});
                    return null;
                });
    }

    /** The data of each device event emitted to JS under this name, oldest first. */
    public List<Object> getEmittedEvents(String eventName) {
        List<Object> events = new ArrayList<>();
        for (Object[] call : jsCalls) {
            Object[] args = (Object[]) call[2];
            if (call[0] == DeviceEventManagerModule.RCTDeviceEventEmitter.class && "emit".equals(call[1])
                    && eventName.equals(args[0])) {
                events.add(args[1]);
            }
        }
        return events;
    }

    /**
     * Calls a @ReactMethod of a module of this context as JS does, by the module's JS name and the
     * method's name, with bridge values (String, Double, Boolean, ReadableMap, ReadableArray,
     * Callback, Promise) on the caller's thread.
     */
    public void callNativeMethod(String moduleName, String methodName, Object... args) {
        NativeModule module = getNativeModule(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("No native module " + moduleName);
        }
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)
                    && method.getParameterCount() == args.length) {
                try {
                    method.setAccessible(true);
                    method.invoke(module, args);
                    return;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                }
            }
        }
        throw new IllegalArgumentException("No method " + moduleName + "." + methodName + " with " + args.length + " arguments");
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
