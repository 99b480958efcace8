// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.uimanager;

import android.view.View;

import java.util.Map;

/** Makes the native views of one JS component type; its @ReactProp setters take the props. */
public abstract class ViewManager<T extends View, C extends ReactShadowNode> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /** Native event names mapped to the JS props that receive them; none by default. */
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        return null;
    }
}
