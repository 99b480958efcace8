/*
 * Holds the load timer of one native ad request under an object id, so JS can stop the load with
 * the "stopLoadAds" command through sendCmdToNativeObjectHolder. Any other command is ignored.
 */
package com.zero.you.vip.reactnative.ads;

import android.util.Log;

import com.facebook.react.bridge.ReadableMap;
import com.zero.you.vip.reactnative.base.ErrorReporter;
import com.zero.you.vip.reactnative.base.ManagedObject;
import com.zero.you.vip.reactnative.base.ObjectRegistry;

import ad.fullvideo.NativeAdManager;

public class AdsObjectHolder extends ManagedObject {
    /**
     * Null until AdsLoadTask has started a load.
     */
    NativeAdManager.LoadTimer loadHandler;
    public AdsObjectHolder(String oid) {
        super(oid);
    }

    public void setLoadHandler(NativeAdManager.LoadTimer loadHandler) {
        Log.e("testRN", "setLoadHandler");
        this.loadHandler = loadHandler;
    }

    @Override
    public void invoke(String method, ReadableMap params, ErrorReporter errorReporter) {
        // The holder is removed from the registry even when no timer has been set yet. The
        // errorReporter is never called, so JS gets no reply to this command.
        if ("stopLoadAds".equals(method)){
            if (null != loadHandler){
                Log.e("testRN", "stopLoadAds");
                loadHandler.cancel();
            }
            ObjectRegistry.getInstance().removeObject(getObjectId());
        }
    }

    @Override
    protected ReadableMap createParams() {
        return null;
    }
}
