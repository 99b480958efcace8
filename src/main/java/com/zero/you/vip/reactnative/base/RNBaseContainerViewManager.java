/*
 * React view manager that makes a RNBaseContainerView for each JS element. It registers the view
 * under the string from the "jlRNViewID" prop and then tells JS that the id can be used. Native
 * modules such as RNAdsReactModule then find the container by that id.
 */
package com.zero.you.vip.reactnative.base;

import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class RNBaseContainerViewManager extends SimpleViewManager<RNBaseContainerView> {
    ReactApplicationContext mCallerContext;
    public RNBaseContainerViewManager(ReactApplicationContext reactContext){
        mCallerContext = reactContext;
    }

    @NonNull
    @Override
    public String getName() {
        return "JLBaseContainerView";
    }

    @ReactProp(name = "jlRNViewID")
    public void setRNViewId(RNBaseContainerView container, String viewId) {
        Log.e("testRN", "setRNViewId: "+viewId);
        // A null id, for example when JS clears the prop, leaves the registry unchanged.
        if (null == viewId){
            return;
        }
        // The view is registered before JS is notified, so a JS call made in reply to the event
        // can already find the view.
        ViewRegistry.getInstance().putView(viewId, container);
        RNBaseReactModule.onNativeViewIDPrepared(viewId);
    }

    @NonNull
    @Override
    protected RNBaseContainerView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new RNBaseContainerView(reactContext);
    }
}
