// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.modules.core;

/** Holds the JS module that receives device events. */
public class DeviceEventManagerModule {
    /** The JS side's event emitter; get it with ReactContext.getJSModule. */
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
